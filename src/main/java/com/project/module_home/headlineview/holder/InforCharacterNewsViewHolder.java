/*
 * Binds a News item into a row with an emoji-aware title, a thumbnail sized from the screen width,
 * the author's avatar, name and location, and a view count. fillData just forwards to setData, and
 * mTitle is inherited from BaseAshItemHolder and assigned in the constructor.
 */
package com.project.module_home.headlineview.holder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.datacache.DbFunction;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.CircleImageView;
import com.project.common.view.emoji.MoonUtils;
import com.project.module_home.R;
import com.project.module_home.holder.BaseAshItemHolder;

public class InforCharacterNewsViewHolder extends BaseAshItemHolder {


    public ImageView ivImgNewsNormal;
    public CircleImageView userHeadImg;
    public TextView tvUserName;
    public TextView tvUserLocation;
    private TextView tvViewCount;

    private boolean isRecom = false;
    private int timer ;

    public InforCharacterNewsViewHolder(View itemView, DbFunction mDbFunction) {
        super(itemView, mDbFunction);
        ivImgNewsNormal = itemView.findViewById(R.id.iv_img_news_normal);
        userHeadImg = itemView.findViewById(R.id.civ_headimg);
        // mTitle is declared in the base holder; changeTitleStyle and the title rendering in
        // setData both use this reference.
        mTitle = itemView.findViewById(R.id.tv_title_news_normal);
        tvUserName = itemView.findViewById(R.id.tv_user_name);
        tvUserLocation = itemView.findViewById(R.id.tv_user_location);
        tvViewCount = itemView.findViewById(R.id.tv_view_count);
    }

    @Override
    public void fillData(final News obj) {
        setData(obj);
    }



    public void setData(News news) {
        changeTitleStyle(news);
        // Blank characters are removed before MoonUtils renders emoji faces. An empty title leaves
        // mTitle as changeTitleStyle left it.
        if (!TextUtils.isEmpty(news.getConenttitle())) {
            MoonUtils.identifyOnlyFaceExpression(LQREmotionKit.getContext(), mTitle, CommonAppUtil.removeBlank(news.getConenttitle()), 0, 0.5F);
        }
        String imgUrl = news.getConentimg1();

        //设置图片宽高显示
        int screenWidth = CommonAppUtil.getWidthPixels((Activity) context);
        // context must be an Activity for the width lookup. Worked example: a 1080 px screen at
        // density 3 has 108 px of padding, giving (1080 − 108) / 3 = 324 px wide and 324 × 3 / 4 =
        // 243 px high. Integer division truncates each step.
        int padding = CommonAppUtil.dip2px(context, 36f);
        int imgWidth = screenWidth - padding;
        imgWidth /= 3;
        int imgHeight = imgWidth;
        imgHeight *= 3;
        imgHeight /= 4;
        ivImgNewsNormal.getLayoutParams().width = imgWidth;
        ivImgNewsNormal.getLayoutParams().height = imgHeight;
        // The placeholder is shown while loading and the error image on failure. On success the
        // drawable is set once by the superclass and once more directly.
        Glide.with(context)
                .load(imgUrl)
                .placeholder(R.mipmap.kangkai_default_c)
                .error(R.mipmap.news_img_error).into(new DrawableImageViewTarget(ivImgNewsNormal) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                ivImgNewsNormal.setImageDrawable(resource);
            }
        });

        // The target is bound to userHeadImg, so a reused holder replaces its earlier request and
        // the placeholder and error images are shown on userHeadImg.
        Glide.with(context)
                .load(news.getHead_img())
                .placeholder(R.mipmap.user_mine_default)
                .error(R.mipmap.news_img_error).into(new DrawableImageViewTarget(userHeadImg));
        tvUserName.setText(news.getUser_name());
        tvUserLocation.setText(news.getLocation());
        // 显示阅读数字
        if(!CommonAppUtil.isEmpty(news.getViewcountNum())) {
            if("0".equals(news.getViewcountNum())){
                tvViewCount.setVisibility(View.GONE);
            }else {
                tvViewCount.setVisibility(View.VISIBLE);
                tvViewCount.setText(context.getString(R.string.news_looks,news.getViewcountNum()));
            }
        } else
            tvViewCount.setVisibility(View.GONE);
    }
    public void setIsRecom(boolean  isRecom){
        this.isRecom = isRecom;
    }

}
