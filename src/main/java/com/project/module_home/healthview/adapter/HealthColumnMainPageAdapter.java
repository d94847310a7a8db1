/*
 * Binds a list of News items to rows of the item_health_column_news layout, filling a title, a
 * source tag, a view count, a badge for the content type and a thumbnail loaded through Glide. The
 * constructor keeps the caller's list reference, so changes the caller makes to that list appear
 * only after the adapter is notified. onCreateViewHolder inflates a row and caches its views in
 * ViewHolder. onBindViewHolder fills those views for a position and wires a click that hands the
 * bound News to whichever OnItemClickListener is set when the tap happens.
 */
package com.project.module_home.healthview.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.MyTextView;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_home.R;

import java.util.ArrayList;

public class HealthColumnMainPageAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<News> newsBeans;
    private int timer;
    private OnItemClickListener onItemClickListener;

    public HealthColumnMainPageAdapter(Context context, ArrayList<News> newsBeans) {
        this.context = context;
        this.newsBeans = newsBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's XML layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_health_column_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseHolder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type and there is
        // a single view type.
        final ViewHolder holder = (ViewHolder) baseHolder;
        // final so the click listener below captures the item bound now; a recycled holder gets a
        // new listener on its next bind.
        final News news = newsBeans.get(position);
        holder.tvTitleNewsVoice.setText(news.getConenttitle());

        // INVISIBLE rather than GONE keeps the tag's space, so a row without a source keeps the
        // same layout as a row with one.
        if (TextUtils.isEmpty(news.getSource())) {
            holder.tvTagNewsVoice.setVisibility(View.INVISIBLE);
        } else {
            holder.tvTagNewsVoice.setVisibility(View.VISIBLE);
            holder.tvTagNewsVoice.setText(news.getSource());
        }
        // An empty count or "0" hides the view.
        if (!CommonAppUtil.isEmpty(news.getViewcountNum())) {
            if ("0".equals(news.getViewcountNum())) {
                holder.tvViewCount.setVisibility(View.GONE);
            } else {
                holder.tvViewCount.setVisibility(View.VISIBLE);
                // The raw count string gets a fixed suffix character, so "120" is shown as 120
                // followed by that character.
                holder.tvViewCount.setText(news.getViewcountNum() + "阅");
            }
        } else {
            holder.tvViewCount.setVisibility(View.GONE);
        }


        String conentimg1 = news.getConentimg1();

        int conentType;
        // A null or non-numeric type such as "abc" makes parseInt throw, which leaves -1 and so
        // the default branch that hides the badge.
        try {
            conentType = Integer.parseInt(news.getConenttype());
        } catch (NumberFormatException e) {
            conentType = -1;
            e.printStackTrace();
        }
        // Only types 20 and 3 get a badge, each with its own icon. Every branch sets visibility
        // because holders are recycled and would otherwise keep a badge from an earlier item.
        switch (conentType) {
            case 20:
                holder.item_think_news_tag_image.setImageResource(R.mipmap.icon_voice_channel_btn);
                holder.item_think_news_tag_image.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.item_think_news_tag_image.setImageResource(R.drawable.play_icon_small);
                holder.item_think_news_tag_image.setVisibility(View.VISIBLE);
                break;

            default:
                holder.item_think_news_tag_image.setVisibility(View.GONE);
                break;

        }
        // The placeholder shows until the image arrives. RESOURCE caches the decoded image on disk
        // rather than the source data. Because the target wraps the holder's ImageView, a later
        // load into the same view replaces this request when the holder is rebound.
        Glide.with(context).load(conentimg1).placeholder(R.mipmap.kangkai_default_c)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new DrawableImageViewTarget(holder.ivImgNewsVoice) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        holder.ivImgNewsVoice.setImageDrawable(resource);
                    }
                });

        // The listener is replaced on every bind so a tap always reports the item shown now.
        // onItemClickListener is read at click time, so setting it after binding still takes
        // effect, and null turns clicks into no-ops.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onClick(news);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return null != newsBeans ? newsBeans.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootView;
        private RelativeLayout normal;
        private FrameLayout flNewsVoice;
        private RoundedImageView ivImgNewsVoice;
        private MyTextView tvTitleNewsVoice;
        private LinearLayout bottom1;
        private TextView tvTagNewsVoice;
        private TextView tvViewCount;

        private View normalLine;
        private ImageView item_think_news_tag_image;


        public ViewHolder(@NonNull View view) {
            super(view);

            rootView =  view.findViewById(R.id.root_view);
            normal =  view.findViewById(R.id.normal);
            flNewsVoice =  view.findViewById(R.id.fl_news_voice);
            ivImgNewsVoice =  view.findViewById(R.id.iv_img_news_voice);
            tvTitleNewsVoice =  view.findViewById(R.id.tv_title_news_voice);
            bottom1 =  view.findViewById(R.id.bottom1);
            tvTagNewsVoice =  view.findViewById(R.id.tv_tag_news_voice);
            tvViewCount =  view.findViewById(R.id.tv_view_count);
            normalLine =  view.findViewById(R.id.normal_line);
            item_think_news_tag_image = view.findViewById(R.id.item_think_news_tag_image);


        }
    }

    /**
     * Receives the News of the tapped row.
     */
    public interface OnItemClickListener {
        void onClick(News news);
    }
}
