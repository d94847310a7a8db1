/*
 * Shows AlbumHotBean entries as cards, each sized from the screen width and the video's aspect
 * ratio. Glide loads the cover and the creator avatar. Entries with status "0" show a status
 * label, and tapping one only shows a toast. Tapping any other entry routes through ARouter to the
 * video detail screen with the fixed albumId and the entry's inner id. setList swaps the backing
 * list but does not notify.
 */
package com.project.module_video.recommend.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.keyboardlistener.util.UIUtil;
import com.project.common.view.CircleImageView;
import com.project.module_video.R;
import com.project.module_video.recommend.bean.AlbumHotBean;

import java.util.ArrayList;

public class LomoDetaiListAdapter extends RecyclerView.Adapter {

    private ArrayList<AlbumHotBean> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Fixed at construction and sent with every navigation from this list.
     */
    private String albumId;

    public LomoDetaiListAdapter(Context context, ArrayList<AlbumHotBean> list, String albumId) {
        this.context = context;
        this.list = list;
        this.albumId = albumId;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The null parent means the XML root params are ignored. The card size is set in bindData
        // instead.
        View view = inflater.inflate(R.layout.item_lomo_layout, null);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Only the reference changes, so the view updates after the caller calls a notify method.
     */
    public void setList(ArrayList<AlbumHotBean> list) {
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootView;
        private CardView rl;
        private ImageView videoCover;
        private CircleImageView circleIv;
        private TextView countTv;
        private TextView titleTv;
        private TextView nameTv;
        private TextView statusTv;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            rl = rootView.findViewById(R.id.rl);
            videoCover = rootView.findViewById(R.id.video_cover);
            circleIv = rootView.findViewById(R.id.circleIv);
            countTv = rootView.findViewById(R.id.countTv);
            titleTv = rootView.findViewById(R.id.titleTv);
            nameTv = rootView.findViewById(R.id.nameTv);
            statusTv = rootView.findViewById(R.id.statusTv);
        }

        public void bindData(final int position) {
            final AlbumHotBean albumHotBean = list.get(position);

            // Any exception, such as division by zero when getVideoWidth is 0, skips the resize. A
            // reused holder then keeps the size from its previous item.
            try {
                ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
                int[] screen = CommonAppUtil.getScreen(context);
                // Half of screen[1] after taking away 44dp. For example, 1080 px with 44dp = 132
                // px gives (1080 - 132) / 2 = 474.
                int trueWidth = (screen[1] - UIUtil.convertDpToPx(context, 44.0F)) / 2;
                // Multiplying before dividing keeps integer precision. A 1080x1920 video with
                // width 474 gives 474 * 1920 / 1080 = 842.
                int trueHeight = trueWidth * albumHotBean.getVideoHeight() / albumHotBean.getVideoWidth();
                layoutParams.width = trueWidth;
                layoutParams.height = trueHeight;
                rl.setLayoutParams(layoutParams);

                // The cover gets the same size as the card, so the image fills it.
                ViewGroup.LayoutParams layoutParams1 = videoCover.getLayoutParams();
                layoutParams1.width = trueWidth;
                layoutParams1.height = trueHeight;
                videoCover.setLayoutParams(layoutParams1);
            } catch (Exception e) {
            }

            titleTv.setText(albumHotBean.getContent());
            nameTv.setText(albumHotBean.getCreator());
            countTv.setText(albumHotBean.getViewCount());

            // The default_small placeholder shows until the cover loads. The target then sets the
            // loaded drawable on the cover.
            Glide.with(context).load(albumHotBean.getVideoCover())
                    .placeholder(R.mipmap.default_small)
                    .into(new DrawableImageViewTarget(videoCover) {
                        @Override
                        public void onResourceReady(@Nullable Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            videoCover.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }
                    });

            // The avatar is loaded as a bitmap and center-cropped into the circle view, with
            // author_tag as the placeholder.
            Glide.with(context)
                    .asBitmap()
                    .load(albumHotBean.getCreateHead())
                    .centerCrop()
                    .placeholder(R.mipmap.author_tag)
                    .into(circleIv);

            // Set on every bind because holders are reused. Any status other than "0", including
            // null, hides the label.
            statusTv.setVisibility("0".equals(albumHotBean.getStatus()) ? View.VISIBLE : View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String status = albumHotBean.getStatus();
                    // The same "0" check blocks navigation and shows a toast instead.
                    if ("0".equals(status)) {
                        ToastTool.showToast("该视频待审核中");
                        return;
                    }
                    // Opens the route with from_lomo set to true, the adapter's albumId, and the
                    // entry's inner id as newsid, adding FLAG_ACTIVITY_NEW_TASK.
                    ARouter.getInstance().build("/module_video/VideoDetailActivity")
                            .withBoolean("from_lomo", true)
                            .withString("albumId", albumId)
                            .withString("newsid", albumHotBean.getInnerId())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                }
            });
        }
    }
}
