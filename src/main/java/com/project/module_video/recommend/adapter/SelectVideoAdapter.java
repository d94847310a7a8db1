/*
 * Shows local video files as a grid of square thumbnails with their durations, and passes a tapped
 * video to VideoTrimActivity. The constructor stores the context, the list and an innerId.
 * onBindViewHolder loads each thumbnail with Glide from the file path. It also sets a click
 * listener that starts VideoTrimActivity with the path, a from_lomo flag and the innerId, then
 * finishes the hosting LomoVideoRecordActivity.
 */
package com.project.module_video.recommend.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.obj.MediaBean;
import com.project.common.utils.Utils;
import com.project.common.videoclip.activity.VideoTrimActivity;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_video.R;
import com.project.module_video.recommend.activity.LomoVideoRecordActivity;

import java.io.File;
import java.util.ArrayList;

public class SelectVideoAdapter extends RecyclerView.Adapter<SelectVideoAdapter.SimpleViewHolder> {

    private Context context;

    private ArrayList<MediaBean> files;//视频集合

    /**
     * Passed unchanged to VideoTrimActivity under the "innerId" extra on every item click.
     */
    private String innerId;

    /**
     * View type of the header layout
     */
    private static final int TYPE_HEADER = 1;
    /**
     * View type of a video item
     */
    private static final int TYPE_ITEM = 2;

    public SelectVideoAdapter(Context context, ArrayList<MediaBean> files, String innerId) {
        this.context = context;
        this.files = files;
        this.innerId = innerId;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        // getItemViewType only ever returns TYPE_ITEM, so in practice only the item layout is
        // inflated here.
        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.header_select_video, parent, false);
                break;
            case TYPE_ITEM:
                view = LayoutInflater.from(context).inflate(R.layout.item_select_video, parent, false);
                break;
            default:
                break;
        }

        SimpleViewHolder simpleViewHolder = new SimpleViewHolder(view);
        return simpleViewHolder;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {

        int action = holder.getItemViewType();
        if (action == TYPE_ITEM) {

            // Makes the thumbnail square by copying the layout width into the height; with a fixed
            // width of 300 px the view becomes 300 by 300. The value is read from the layout
            // params, not from the measured size.
            ViewGroup.LayoutParams layoutParams = holder.roundedImageView.getLayoutParams();
            int width = layoutParams.width;
            int height = width;
            layoutParams.height = height;
            holder.roundedImageView.setLayoutParams(layoutParams);

            // Positions map straight onto the list because no header row is ever produced.
            final MediaBean mediaBean = files.get(position);

            // The thumbnail is decoded from the local file at the item's path. The placeholder
            // shows until Glide delivers a frame, and dontAnimate skips the fade-in so recycled
            // cells switch images at once.
            Glide.with(context).load(new File(mediaBean.getPath())).placeholder(R.mipmap.default_small).dontAnimate().into(new DrawableImageViewTarget(holder.roundedImageView) {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    super.onResourceReady(drawable, transition);
                    holder.roundedImageView.setImageDrawable(drawable);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }
            });

            // The duration is stored as a string and parsed with Long.valueOf, so a null or
            // non-numeric value throws NumberFormatException during binding.
            holder.timeTv.setText(Utils.formatTime(Long.valueOf(mediaBean.getDuration())));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path, the from_lomo flag and innerId are the only data handed to the
                    // trim screen; the new-task flag lets the start succeed from a context that is
                    // not an activity.
                    Intent intent = new Intent(context, VideoTrimActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("video_file_path", mediaBean.getPath());
                    intent.putExtra("from_lomo", true);
                    intent.putExtra("innerId", innerId);
                    // The cast that follows requires the adapter's context to be a
                    // LomoVideoRecordActivity, otherwise a ClassCastException is thrown after the
                    // trim screen has already been launched. Finishing that activity keeps the
                    // recording screen off the back stack.
                    context.startActivity(intent);

                    ((LomoVideoRecordActivity)context).finish();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are bound.
        return files != null ? files.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    class SimpleViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView roundedImageView;
        private TextView timeTv;

        public SimpleViewHolder(View itemView) {
            super(itemView);

            roundedImageView = (RoundedImageView) itemView.findViewById(R.id.riv);
            timeTv = (TextView) itemView.findViewById(R.id.timeTv);
        }
    }
}
