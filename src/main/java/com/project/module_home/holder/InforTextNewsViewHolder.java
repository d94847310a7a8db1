/*
 * Binds one News item into a list row: the title, rendered with emoji images, an avatar loaded
 * through Glide, the user name, the location and a view-count label. The constructor looks up the
 * row's views once. The base holder then calls fillData, which hands each item to setData.
 */
package com.project.module_home.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.common.datacache.DbFunction;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.CircleImageView;
import com.project.common.view.MyTextView;
import com.project.common.view.emoji.MoonUtils;
import com.project.module_home.R;

/**
 * DEC:个人资讯文字新闻
 */

public class InforTextNewsViewHolder extends BaseAshItemHolder {

    private boolean isRecom = false;//是否是推荐
    //头像
    public CircleImageView userHeadImg;
    public TextView tvUserName;
    public TextView tvUserLocation;
    private TextView tvViewCount;
    private int timer;

    public InforTextNewsViewHolder(View view, DbFunction dbFunction) {
        super(view, dbFunction);
        // mTitle is inherited, and setData writes to it, so it has to be assigned here.
        mTitle = (MyTextView) view.findViewById(R.id.tv_title_news_normal);
        userHeadImg = (CircleImageView) view.findViewById(R.id.civ_headimg);
        tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        tvUserLocation = (TextView) view.findViewById(R.id.tv_user_location);
        tvViewCount = (TextView) view.findViewById(R.id.tv_view_count);
    }

    @Override
    public void fillData(News data) {
        setData(data);
    }


    /**
     * 设置数据
     */
    public void setData(final News data) {
        // The title text is replaced only when non-empty, so an empty title leaves the previous
        // text in a reused row.
        changeTitleStyle(data);
        if (!TextUtils.isEmpty(data.getConenttitle())) {
                MoonUtils.identifyOnlyFaceExpression(LQREmotionKit.getContext(), mTitle, CommonAppUtil.removeBlank(data.getConenttitle()), 0,
                        0.5F);
        }
        // Loading into the view replaces any earlier load for it; a failed load shows the
        // placeholder.
        Glide.with(context).load(data.getHead_img()).placeholder(R.mipmap.user_mine_default)
                .into(userHeadImg);
        tvUserName.setText(data.getUser_name());
        tvUserLocation.setText(data.getLocation());
   // Visibility is set in every branch so that a reused row keeps no old state. An empty count or
   // "0" hides the label, while a value such as "12" shows it through news_looks.
   if (!CommonAppUtil.isEmpty(data.getViewcountNum())){
       if ("0".equals(data.getViewcountNum())){
           tvViewCount.setVisibility(View.GONE);
       }else {
           tvViewCount.setVisibility(View.VISIBLE);
           tvViewCount.setText(context.getString(R.string.news_looks, data.getViewcountNum()));
       }
   }else {
            tvViewCount.setVisibility(View.GONE);
        }
    }
    public void setIsRecom(boolean isRecom) {
        this.isRecom = isRecom;
    }
}
