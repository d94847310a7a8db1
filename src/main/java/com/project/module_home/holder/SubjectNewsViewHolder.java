/*
 * Binds a News item into a subject-list row showing the title, a 16:9 cover image, a source label,
 * an optional subscribe tag and an optional view count. Every fill method first calls setData,
 * which sets all of these views. Each method then adjusts the visibility of the subscribe tag and
 * the source label for its own context. The title view, context and changeTitleStyle come from
 * BaseAshItemHolder, and the DbFunction is passed on to it.
 */
package com.project.module_home.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.MyTextView;
import com.project.module_home.R;

public class SubjectNewsViewHolder extends BaseAshItemHolder {

    public TextView tvTagSub;
    public TextView tvTime;
    public TextView tvComment;

    public ImageView ivImage;
    private ImageView line_iv;

    private boolean isRecom = false;

    public SubjectNewsViewHolder(View view, DbFunction dbFunction) {
        super(view, dbFunction);
        mTitle = view.findViewById(R.id.tv_title_news_subject);
        tvTagSub = view.findViewById(R.id.tv_tag_subscribe_news_subject);
        tvTime = view.findViewById(R.id.tv_time_news_subject);
        tvComment = view.findViewById(R.id.tv_comment_news_subject);

        ivImage = view.findViewById(R.id.iv_img_news_subject);
        line_iv = view.findViewById(R.id.subject_line_iv);
    }

    /**
     * Builds the holder without a DbFunction by passing null to the base class.
     */
    public SubjectNewsViewHolder(View view) {
        this(view, null);
    }

    @Override
    public void fillData(News news) {
        setData(news);
    }

    /**
     * This subject-page variant never shows the subscribe tag, and it hides the source label when
     * the item has no source instead of keeping the fallback text that setData wrote.
     */
    public void fillSubData(News news) {
        setData(news);
        tvTagSub.setVisibility(View.GONE);
        if (TextUtils.isEmpty(news.getSource())) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When subscriptions are off, both the tag and the source are hidden; otherwise the source is
     * shown and the tag follows the channel type as in setData.
     */
    public void fillData(News news, boolean isOpenSubscribe) {
        setData(news);
        if (!isOpenSubscribe) {
            tvTagSub.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(news.getChannel_type()) && "3".equals(news.getChannel_type())) {
                tvTagSub.setVisibility(View.VISIBLE);
            } else {
                tvTagSub.setVisibility(View.GONE);
            }
        }
    }

    public void setData(News news) {
        changeTitleStyle(news);
        mTitle.setText(news.getConenttitle());
        String imageUrl = news.getConentimg1();
        // The cast requires the context from BaseAshItemHolder to be an Activity.
        int screenWidth = CommonAppUtil.getWidthPixels((Activity) context);
        int paddingLr = CommonAppUtil.dip2px(context, 16);
        // The image keeps a 16:9 ratio of the screen width minus the left and right padding; for
        // example, a width of 1080 and a padding of 48 pixels give (1080-96)*9/16 = 553, and the
        // line image takes the same height.
        int height = ivImage.getLayoutParams().height = (screenWidth - 2 * paddingLr) * 9 / 16;
        line_iv.getLayoutParams().height = height;
        String filePath = news.getConentimg1();
        Glide.with(context).asBitmap().load(filePath).placeholder(R.mipmap.kangkai_default_c).into(ivImage);
        // Only channel type "3" shows the subscribe tag.
        if (!TextUtils.isEmpty(news.getChannel_type()) && "3".equals(news.getChannel_type())) {
            tvTagSub.setVisibility(View.VISIBLE);
        } else {
            tvTagSub.setVisibility(View.GONE);
        }
        // Items without a source show the fallback text 本站.
        if (!TextUtils.isEmpty(news.getSource())) {
            tvTime.setText(news.getSource());
        } else {
            tvTime.setText("本站");
        }
        // The count is hidden by default and shown only for a non-empty value other than "0",
        // formatted through the news_looks string resource.
        tvComment.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(news.getViewcountNum())) {
            if ("0".equals(news.getViewcountNum())) {
                tvComment.setVisibility(View.GONE);
            } else {
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setText(context.getString(R.string.news_looks, news.getViewcountNum()));
            }
        } else {
            tvComment.setVisibility(View.GONE);
        }
    }

    public void setIsRecom(boolean isRecom) {
        this.isRecom = isRecom;
    }
}
