/*
 * Fills one list row from a News item: a trimmed title, an image loaded through Glide with a
 * cross-fade, a location tag and a source label. Both constructors look up the same views; one
 * hands the base holder a DbFunction and the other hands it null. Both fillData overloads go
 * through setData. The two-argument overload then, for fragType 1, overwrites the source label
 * with a relative time, which works only because setData runs first.
 */
package com.project.module_home.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.datacache.DbFunction;
import com.project.common.glide.GlideUtil;
import com.project.common.obj.News;
import com.project.common.utils.DateUtils;
import com.project.common.view.MyTextView;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_home.R;

public class ActivityThumbHolder extends BaseAshItemHolder {
    public RelativeLayout rootView;
    public LinearLayout titleFlagLay;
    public TextView titleFlagText;
    public RelativeLayout normal;
    public FrameLayout flNewsVoice;
    public RoundedImageView ivImgNewsVoice;
    public MyTextView tvTitleNewsVoice;
    public LinearLayout bottom1;
    public TextView tvTagNewsVoice;

    private View normalLine;
    public TextView tagTv;
    public RelativeLayout moreRl;
    public ImageView interestIv;

    /**
     * Used when the base holder is given a DbFunction; the view lookups match the single-argument
     * constructor, so a layout change must be made in both.
     */
    public ActivityThumbHolder(View view, DbFunction dbFunction) {
        super(view, dbFunction);
        rootView = view.findViewById(R.id.root_view);
        titleFlagLay = view.findViewById(R.id.title_flag_lay);
        titleFlagText = view.findViewById(R.id.title_flag_text);
        normal = view.findViewById(R.id.normal);
        flNewsVoice = view.findViewById(R.id.fl_news_voice);
        ivImgNewsVoice = view.findViewById(R.id.iv_img_news_voice);
        tvTitleNewsVoice = view.findViewById(R.id.tv_title_news_voice);
        bottom1 = view.findViewById(R.id.bottom1);
        tvTagNewsVoice = view.findViewById(R.id.tv_tag_news_voice);
        normalLine = view.findViewById(R.id.normal_line);
        tagTv = view.findViewById(R.id.tagTv);
        moreRl = view.findViewById(R.id.moreRl);
        interestIv = view.findViewById(R.id.interestIv);
    }

    /**
     * Same view lookups as above, but the base holder receives null in place of a DbFunction.
     */
    public ActivityThumbHolder(View view) {
        super(view, null);
        rootView = view.findViewById(R.id.root_view);
        titleFlagLay = view.findViewById(R.id.title_flag_lay);
        titleFlagText = view.findViewById(R.id.title_flag_text);
        normal = view.findViewById(R.id.normal);
        flNewsVoice = view.findViewById(R.id.fl_news_voice);
        ivImgNewsVoice = view.findViewById(R.id.iv_img_news_voice);
        tvTitleNewsVoice = view.findViewById(R.id.tv_title_news_voice);
        bottom1 = view.findViewById(R.id.bottom1);
        tvTagNewsVoice = view.findViewById(R.id.tv_tag_news_voice);
        normalLine = view.findViewById(R.id.normal_line);
        tagTv = view.findViewById(R.id.tagTv);
        moreRl = view.findViewById(R.id.moreRl);
        interestIv = view.findViewById(R.id.interestIv);
    }


    @Override
    public void fillData(final News news) {
        setData(news);
    }

    /**
     * With fragType 1 the source label becomes DateUtils.fromToday of the item's time. Any other
     * value keeps the source set by setData.
     */
    public void fillData(final News news, int fragType) {
        setData(news);
        if (1 == fragType) {
            tvTagNewsVoice.setText(DateUtils.fromToday(news.getTime()));
        }
    }

    private void setData(final News news) {
        tvTitleNewsVoice.setText(news.getConenttitle().trim());

        String conentimg1 = news.getConentimg1();

        // Shows default_long while loading and news_img_error if the load fails; the cross-fade
        // factory comes from GlideUtil.
        Glide.with(context).load(conentimg1).placeholder(R.mipmap.default_long)
                .error(R.mipmap.news_img_error)
                .transition(GlideUtil.getCrossFadeFactory())
                .into(new DrawableImageViewTarget(ivImgNewsVoice) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ivImgNewsVoice.setImageDrawable(resource);
                    }
                });

        // A null or empty location falls back to a fixed label, so tagTv always has text. Setting
        // it in both branches also replaces whatever a recycled row showed.
        if (!TextUtils.isEmpty(news.getLocation())) {
            tagTv.setText(news.getLocation());
        } else {
            tagTv.setText("活动");
        }

        // A null or empty source clears the label, so a reused row does not keep an earlier item's
        // source.
        tvTagNewsVoice.setText(TextUtils.isEmpty(news.getSource()) ? "" : news.getSource());


    }

}
