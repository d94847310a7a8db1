/*
 * Binds a News item into a card with a rounded thumbnail, a title, a tag label and a single metric
 * slot that shows a view count, a comment count or a time string. The fillData overloads route
 * into the private setData, which loads the image, picks the tag text, chooses the metric and, as
 * its last step, applies the visited title colour through changeTitleStyle. mTitle and context are
 * not declared here and come from BaseAshItemHolder, which also receives the optional DbFunction.
 * With type 1, fillData(News, int) then replaces the tag with a relative date in timeTv.
 */
package com.project.module_home.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.project.common.datacache.DbFunction;
import com.project.common.glide.GlideUtil;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.view.MyTextView;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_home.R;

public class VideoNewsThumbViewHolder extends BaseAshItemHolder {
    private RelativeLayout itemAreaBrandLay;
    private FrameLayout itemAreaBrandImageLay;
    private RoundedImageView imageRiv;
    private ImageView itemThinkNewsTagImage;
    private LinearLayout itemAreaBrandBottom;
    private TextView tagTv, tvTagFocus, viewCountTv, commentTv, timeTv;

    public ImageView interestIv;

    private Activity ctx;

    /**
     * Delegates with a null DbFunction, leaving the visited-title lookup to the base class's
     * handling of that case.
     */
    public VideoNewsThumbViewHolder(View itemView, Activity activity) {
        this(itemView, null, activity);
    }

    public VideoNewsThumbViewHolder(View itemView, DbFunction dbFunction, Activity activity) {
        super(itemView, dbFunction);
        ctx = activity;
        itemAreaBrandLay = (RelativeLayout) itemView.findViewById(R.id.item_area_brand_lay);
        itemAreaBrandImageLay = (FrameLayout) itemView.findViewById(R.id.item_area_brand_image_lay);
        imageRiv = (RoundedImageView) itemView.findViewById(R.id.imageRiv);
        itemThinkNewsTagImage = (ImageView) itemView.findViewById(R.id.item_think_news_tag_image);
        mTitle = (MyTextView) itemView.findViewById(R.id.tileTv);
        itemAreaBrandBottom = (LinearLayout) itemView.findViewById(R.id.item_area_brand_bottom);
        tagTv = (TextView) itemView.findViewById(R.id.tagTv);
        tvTagFocus = (TextView) itemView.findViewById(R.id.tv_tag_focus);
        viewCountTv = (TextView) itemView.findViewById(R.id.viewCountTv);
        commentTv = (TextView) itemView.findViewById(R.id.commentTv);
        timeTv = (TextView) itemView.findViewById(R.id.timeTv);

        interestIv = (ImageView) itemView.findViewById(R.id.interestIv);
    }

    @Override
    public void fillData(News news) {

    }

    /**
     * With type 1, the relative date from DateUtils.fromToday takes the place of the tag label
     * after setData has run; the count labels keep what setData chose.
     */
    public void fillData(News data, int type) {
        setData(data, false);
        if (1 == type) {
            if (null != timeTv) {
                tagTv.setVisibility(View.GONE);
                timeTv.setVisibility(View.VISIBLE);
                timeTv.setText(DateUtils.fromToday(data.getTime()));
            }
        }
    }

    public void fillData(News data, boolean isHideTag) {
        setData(data, isHideTag);
    }

    private void setData(News data, boolean isHideTag) {
        String newsImgUrl = data.getConentimg1();
        // Glide first shows a preview at 20% of full size, crops to fill the rounded view,
        // cross-fades in the full image and shows news_img_error if loading fails.
        Glide.with(context).load(newsImgUrl)
                .thumbnail(0.2f)
                .centerCrop()
                .placeholder(R.mipmap.kangkai_default_c)
                .transition(GlideUtil.getCrossFadeFactory())
                .error(R.mipmap.news_img_error)
                .into(new DrawableImageViewTarget(imageRiv));
        mTitle.setText(data.getConenttitle());

        // The tag text prefers the column name, then the source, and is hidden when both are
        // empty.
        if (!TextUtils.isEmpty(data.getColumnName())) {
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setText(data.getColumnName());
        } else {
            if (!TextUtils.isEmpty(data.getSource())) {
                tagTv.setVisibility(View.VISIBLE);
                tagTv.setText(data.getSource());
            } else {
                tagTv.setVisibility(View.GONE);
            }
        }
        // isHideTag wins over the choice above, hiding the tag even when a column name or source
        // exists.
        if (isHideTag) {
            tagTv.setVisibility(View.GONE);
        }


        String strTimeStr = data.getTimestr();
        // Without a time string, the slot shows views or comments but never a time.
        if (CommonAppUtil.isEmpty(strTimeStr)) {
            if (null != timeTv) {
                timeTv.setVisibility(View.GONE);
            }

            // The initial 10000 is always overwritten: a count containing "万" counts as 10000, an
            // empty one as 0, and any other value must parse as an int, or Integer.parseInt throws
            // NumberFormatException.
            int nLooksNum = 10000;
            if (!CommonAppUtil.isEmpty(data.getViewcountNum())) {
                if (data.getViewcountNum().contains("万")) {
                    nLooksNum = 10000;
                } else {
                    nLooksNum = Integer.parseInt(data.getViewcountNum());
                }
            } else {
                nLooksNum = 0;
            }

            // Views win over comments: e.g. "35" gives 35 and shows the view label, while "0"
            // gives 0 and falls through to the comment label.
            if (nLooksNum > 0) {
                commentTv.setVisibility(View.GONE);
                if (!CommonAppUtil.isEmpty(data.getViewcountNum())) {
                    if("0".equals(data.getViewcountNum())){
                        viewCountTv.setVisibility(View.GONE);
                    }else{
                        viewCountTv.setVisibility(View.VISIBLE);
                        viewCountTv.setText(context.getString(R.string.news_looks, data.getViewcountNum()));
                    }

                } else {
                    viewCountTv.setVisibility(View.GONE);
                }
            } else {
                viewCountTv.setVisibility(View.GONE);
                if (!CommonAppUtil.isEmpty(data.getCommentcount())) {
                    if("0".equals(data.getCommentcount())){
                        commentTv.setVisibility(View.GONE);
                    }else{
                        commentTv.setVisibility(View.VISIBLE);
                        commentTv.setText(context.getString(R.string.news_comments, data.getCommentcount()));
                    }

                } else {
                    commentTv.setVisibility(View.GONE);
                }
            }
        } else {
            // With a time string, the time is shown only when both counts are empty or "0"; e.g.
            // comments "0" and views "" show the time, and any real count brings back the
            // views-over-comments choice below.
            boolean isCommentNumEmpty = CommonAppUtil.isEmpty(data.getCommentcount()) || "0".equals(data.getCommentcount()) ? true : false;
            boolean isViewcountNumEmpty = CommonAppUtil.isEmpty(data.getViewcountNum()) || "0".equals(data.getViewcountNum()) ? true : false;
            if (isCommentNumEmpty && isViewcountNumEmpty && null != timeTv) {
                commentTv.setVisibility(View.GONE);
                viewCountTv.setVisibility(View.GONE);
                timeTv.setVisibility(View.VISIBLE);
                timeTv.setText(strTimeStr);
            } else {
                if (null != timeTv) {
                    timeTv.setVisibility(View.GONE);
                }

                int nLooksNum = 10000;
                if (!CommonAppUtil.isEmpty(data.getViewcountNum())) {
                    if (data.getViewcountNum().contains("万")) {
                        nLooksNum = 10000;
                    } else {
                        nLooksNum = Integer.parseInt(data.getViewcountNum());
                    }
                } else {
                    nLooksNum = 0;
                }

                // Same precedence as the branch without a time string: a positive view count hides
                // comments, otherwise the comment count is shown if it is not empty or "0".
                if (nLooksNum > 0) {
                    commentTv.setVisibility(View.GONE);
                    if (!isViewcountNumEmpty) {
                        viewCountTv.setVisibility(View.VISIBLE);
                        viewCountTv.setText(context.getString(R.string.news_looks, data.getViewcountNum()));
                    } else {
                        viewCountTv.setVisibility(View.GONE);
                    }
                } else {
                    viewCountTv.setVisibility(View.GONE);
                    if (!isCommentNumEmpty) {
                        commentTv.setVisibility(View.VISIBLE);
                        commentTv.setText(context.getString(R.string.news_comments, data.getCommentcount()));
                    } else {
                        commentTv.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Applied last, so the visited colour is set after all text for this item is in place.
        changeTitleStyle(data);
    }
}
