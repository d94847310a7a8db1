/*
 * Binds a live-broadcast thumbnail row: a Glide cover image, the trimmed title, a status badge, a
 * tag line, and one line of engagement data chosen from time, view count or comment count. setData
 * does all the binding. fillData(News, int) runs it and then, in timeline mode, replaces the tag
 * with a relative time. Counts arrive as strings, and the code treats an empty string or the
 * literal "0" as no count.
 */
package com.project.module_home.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.view.MyTextView;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_home.R;

/**
 * 直播缩略图ViewHolder
 */
public class LiveNewsThumbViewHolder extends BaseAshItemHolder {
    // 直播标志图片
    private ImageView statusIv;
    // 直播标识容器
    private RelativeLayout itemAreaBrandLay;
    // 图片容器
    private FrameLayout itemAreaBrandImageLay;
    // 图片
    private RoundedImageView imageRiv;
    // 点赞热度
    public ImageView interestIv;
    // 右上角标
    private ImageView itemThinkNewsTagImage;
    // 主题容器
    private LinearLayout itemAreaBrandBottom;
    // 标签栏目
    private TextView tagTv;
    // 浏览数
    private TextView viewCountTv;
    // 评论数
    private TextView commentTv;
    // 时间
    private TextView timeTv;


    public LiveNewsThumbViewHolder(View view) {
        super(view,null);

    }

    /**
     * timeTv is the only view whose lookup the binding code null-checks, so this holder serves
     * layouts with or without a time view.
     */
    public LiveNewsThumbViewHolder(View view, DbFunction dbFunction) {
        super(view, dbFunction);
        itemAreaBrandLay = (RelativeLayout) view.findViewById(R.id.item_area_brand_lay);
        itemAreaBrandImageLay = (FrameLayout) view.findViewById(R.id.item_area_brand_image_lay);
        imageRiv = (RoundedImageView) view.findViewById(R.id.imageRiv);
        itemThinkNewsTagImage = (ImageView) view.findViewById(R.id.item_think_news_tag_image);
        mTitle = (MyTextView) view.findViewById(R.id.tileTv);
        itemAreaBrandBottom = (LinearLayout) view.findViewById(R.id.item_area_brand_bottom);
        tagTv = (TextView) view.findViewById(R.id.tagTv);

        viewCountTv = (TextView) view.findViewById(R.id.viewCountTv);
        commentTv = (TextView) view.findViewById(R.id.commentTv);
        timeTv = (TextView) view.findViewById(R.id.timeTv);

        statusIv = (ImageView) view.findViewById(R.id.status);
        interestIv = (ImageView) view.findViewById(R.id.interestIv);
    }

    @Override
    public void fillData(News data) {
        setData(data);

    }

    /**
     * With timestamp 1 the tag is hidden and the time is shown from
     * DateUtils.fromToday(data.getTime()). This must come after setData, which sets tag and time
     * visibility itself. Any other value keeps setData's result.
     */
    public void fillData(News data,int timestamp) {
        setData(data);

        if(1==timestamp){//为1时按时间线展示时间
            if(null != timeTv){
                tagTv.setVisibility(View.GONE);
                timeTv.setVisibility(View.VISIBLE);
                timeTv.setText(DateUtils.fromToday(data.getTime()));
            }
        }
    }

    /**
     * 填充数据
     *
     * @param data
     */
    private void setData(final News data) {
        // 初始化图片
        String conentimg1 = data.getConentimg1();

        // The cover loads as a center-cropped bitmap, with separate placeholder and error images.
        Glide.with(context)
                .asBitmap()
                .load(conentimg1)
                .placeholder(R.mipmap.default_small)
                .error(R.mipmap.news_img_error)
                .centerCrop()
                .into(imageRiv);
        // Title and status must be non-null, because trim and equals are called on them directly.
        mTitle.setText(data.getConenttitle().trim());
// Status "2" shows the live badge, "1" or "4" the upcoming badge, and any other value the ended
// badge.
if(data.getStatus().equals("2")){//在直播
    statusIv.setImageResource(R.mipmap.live_status_2);
}else if(data.getStatus().equals("1")||data.getStatus().equals("4")){//即将直播
    statusIv.setImageResource(R.mipmap.live_status_1);
}else{//已结束
    statusIv.setImageResource(R.mipmap.live_status_3);
}


        // 标签
        if (!TextUtils.isEmpty(data.getColumnName())) {
            tagTv.setVisibility(View.VISIBLE);

            tagTv.setText(data.getColumnName());
        } else if (!TextUtils.isEmpty(data.getSource())) {
            tagTv.setVisibility(View.VISIBLE);

            tagTv.setText(data.getSource());
        } else {
            tagTv.setVisibility(View.GONE);
        }
        String timestr=data.getTimestr();


        // Without a time string the time view is hidden and at most one of view count and comment
        // count is shown, with views taking precedence.
        if(CommonAppUtil.isEmpty(timestr)){
            if(null != timeTv)timeTv.setVisibility(View.GONE);
            // Parses the view count for the zero test only. Empty gives 0, any text containing 万
            // counts as 10000, and anything else goes through Integer.parseInt, so it must be a
            // plain integer. For example "1.2万" gives 10000 and "35" gives 35; the displayed text
            // is the raw string either way.
            int viewCount = (CommonAppUtil.isEmpty(data.getViewcount()) ? 0 : (data.getViewcount().contains("万") ? 10000 : Integer.parseInt(data.getViewcount())));

            if (viewCount>0) {
                commentTv.setVisibility(View.GONE);
                if (!CommonAppUtil.isEmpty(data.getViewcount())){
                    if ("0".equals(data.getViewcount())){
                        viewCountTv.setVisibility(View.GONE);
                    }else {
                        viewCountTv.setVisibility(View.VISIBLE);
                        viewCountTv.setText(context.getString(R.string.news_join, data.getViewcount()));
                    }
                }else {
                    viewCountTv.setVisibility(View.GONE);
                }

            } else {
                // With no positive view count, the comment count is shown unless it is empty or
                // "0".
                viewCountTv.setVisibility(View.GONE);
                if (!CommonAppUtil.isEmpty(data.getCommentcount()) ){
                    if ("0".equals(data.getCommentcount())){
                        commentTv.setVisibility(View.GONE);
                    }else {
                        commentTv.setVisibility(View.VISIBLE);
                        commentTv.setText(context.getString(R.string.news_comments, data.getCommentcount()));
                    }
                }else {
                    commentTv.setVisibility(View.GONE);
                }

            }
        }else {

            // b4 and b5 mark the comment and view counts as absent when empty or exactly "0".
            boolean b4 = CommonAppUtil.isEmpty(data.getCommentcount()) || "0".equals(data.getCommentcount());
            boolean b5 = CommonAppUtil.isEmpty(data.getViewcount()) || "0".equals(data.getViewcount());
            // The time string is shown only when both counts are absent and a time view exists;
            // for example, comments "0" and views "" show the time.
            if(b4&&b5&&(null != timeTv)){//同时没有热度
                commentTv.setVisibility(View.GONE);
                viewCountTv.setVisibility(View.GONE);
                timeTv.setVisibility(View.VISIBLE);
                timeTv.setText(timestr);
            }else {
                if (null != timeTv)timeTv.setVisibility(View.GONE);
                // Same parse as above; a positive result shows the view count, otherwise the
                // comment count is considered.
                int viewCount1 = (CommonAppUtil.isEmpty(data.getViewcount()) ? 0 : (data.getViewcount().contains("万") ? 10000 : Integer.parseInt(data.getViewcount())));
                if (viewCount1>0) {
                    commentTv.setVisibility(View.GONE);
                    if (b5){
                        viewCountTv.setVisibility(View.GONE);
                    }else {
                        viewCountTv.setVisibility(View.VISIBLE);
                        viewCountTv.setText(context.getString(R.string.news_join, data.getViewcount()));
                    }

                } else {

                    viewCountTv.setVisibility(View.GONE);
                    if (b4 ){
                        commentTv.setVisibility(View.GONE);
                    }else {
                        commentTv.setVisibility(View.VISIBLE);
                        commentTv.setText(context.getString(R.string.news_comments, data.getCommentcount()));
                    }

                }
            }
        }
        // Runs last, after the title text has been set.
        changeTitleStyle(data);
    }
}
