/*
 * Binds one News item into a video notice card in a RecyclerView list. The constructor looks up
 * the child views once and fixes the cover height to a 16:9 box derived from the screen width.
 * fillData runs on every bind. It loads the cover through Glide, then sets the title, view-count
 * line, tag, play-count visibility, source and comment count from the item's string fields. Each
 * view that fillData touches gets a value on every path, so a recycled row does not keep the
 * previous item's text or visibility.
 */
package com.project.module_video.recommend.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FileUtils;
import com.project.common.utils.Screens;
import com.project.common.view.MyTextView;
import com.project.module_video.R;

/**
 * 视频预约list
 * */
public class AdvanceListHolder extends RecyclerView.ViewHolder {
    /**
     * Context taken from the item view; Glide requests and the comment_count string lookup both
     * use it.
     */
    private Context context;
    private ImageView live_Img;// 背景图
    private TextView  live_status;// 状态
    private TextView  mTitle;//标题
    private RelativeLayout notice_layout;//整体布局
    private RelativeLayout live_img_lay;//直播图片布局
    private TextView tvTagSub;
    private TextView tv_advance_tag;
    private TextView live_join;//播放量
    private TextView live_source;//来源
    private TextView live_comments;//评论
    private TextView live_sub_title;//文字
    public AdvanceListHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        live_Img =  itemView.findViewById(R.id.live_img);
        live_status = itemView.findViewById(R.id.live_status);
        // The cast requires the layout's live_name view to be a MyTextView; any other TextView
        // type throws ClassCastException here.
        mTitle = (MyTextView) itemView.findViewById(R.id.live_name);
        tvTagSub =  itemView.findViewById(R.id.tv_tag_subscribe_news_live);
        live_join =itemView.findViewById(R.id.live_join_num);
        live_source = itemView.findViewById(R.id.live_source);
        live_comments = itemView.findViewById(R.id.live_comments);
        notice_layout  = itemView.findViewById(R.id.rl_advance_notice);
        live_img_lay   = itemView.findViewById(R.id.live_img_lay);
        tv_advance_tag   = itemView.findViewById(R.id.tv_advance_tag);
        live_sub_title   = itemView.findViewById(R.id.live_sub_title);
        //固定下宽高
        int w = Screens.getScreenSize(itemView.getContext())[0] - CommonAppUtil.dip2px(itemView.getContext(), 32);
        int h = w * 9 / 16;
        // The image and its container get the same fixed height, so the placeholder and the loaded
        // cover fill the same box.
        live_Img.getLayoutParams().height = h;
        live_img_lay.getLayoutParams().height = h;
    }

    /**
     * A null news returns before any view is changed, so the row keeps whatever the previous bind
     * left in it.
     */
    public void fillData(News news) {
        if (news == null) return;
        if (news.getConentimg1() != null) {
            // GIF URLs load without asBitmap so Glide can keep them animated; every other URL is
            // forced to a static bitmap.
            if (FileUtils.isGif(news.getConentimg1())) {
                Glide.with(context)
                        .load(news.getConentimg1())
                        .placeholder(R.mipmap.default_long)
                        .centerCrop()
                        .into(live_Img);
            } else {
                Glide.with(context)
                        .asBitmap()
                        .load(news.getConentimg1())
                        .placeholder(R.mipmap.default_long)
                        .centerCrop()
                        .into(live_Img);
            }
        } else {
            // Clearing cancels a request started by an earlier bind of this recycled row, so it
            // cannot later overwrite the default image.
            Glide.with(context).clear(live_Img);
            live_Img.setImageResource(R.mipmap.default_long);
        }
        mTitle.setText(news.getConenttitle());
        notice_layout.setVisibility(View.VISIBLE);
        notice_layout.setBackgroundResource(R.drawable.video_advance_tag_bg_new);

        // A view count of "120" becomes "120围观"; a null or empty count blanks the line.
        if(!TextUtils.isEmpty(news.getViewcount())){
            live_sub_title.setText(news.getViewcount()+"围观");
        }else {
            live_sub_title.setText("");
        }

        // The tag is shown only when channel_type is exactly "3".
        if (!TextUtils.isEmpty(news.getChannel_type()) && "3".equals(news.getChannel_type())) {
            tvTagSub.setVisibility(View.VISIBLE);
        } else {
            tvTagSub.setVisibility(View.GONE);
        }

        // Content type "8" hides the play count; any other value, and a missing type, shows it.
        if (!CommonAppUtil.isEmpty(news.getConenttype())) {
            if (news.getConenttype().equals("8")){
                live_join.setVisibility(View.GONE);
            }else {
                live_join.setVisibility(View.VISIBLE);
            }
        } else {
            live_join.setVisibility(View.VISIBLE);
        }

        if (!CommonAppUtil.isEmpty(news.getSource())){
            live_source.setText(news.getSource().equals("") ? "" : news.getSource());
        } else {
            live_source.setText("");
        }

        // A missing count or "0" hides the comment label; any other value is formatted through the
        // comment_count string resource.
        if (CommonAppUtil.isEmpty(news.getCommentcount()) || news.getCommentcount().equals("0")) {
            live_comments.setVisibility(View.GONE);
        } else {
            live_comments.setText(context.getString(R.string.comment_count, news.getCommentcount()));
            live_comments.setVisibility(View.VISIBLE);
        }

    }
}
