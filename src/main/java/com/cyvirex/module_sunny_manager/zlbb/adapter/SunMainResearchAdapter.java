/*
 * Shows a list of articles, one row per ArticleBean, with each row's title and first picture, and
 * opens the article's URL when the picture area is tapped. The base adapter takes the row layout
 * from getItemLayoutId and calls onBindDataToView for each position. Glide loads the pictures into
 * each row's ImageView.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.click.ClickTracker;
import com.cyvirex.module_sunny_manager.R;
import com.selrovel.core.recycleView.adapter.RecyclerViewBaseAdapter;

/**
 * @Describe 调研列表
 */
public class SunMainResearchAdapter extends RecyclerViewBaseAdapter<ArticleBean> {

    public SunMainResearchAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindDataToView(BaseViewHolder holder, ArticleBean data, int position) {
        TextView titleView = (TextView) holder.getView(R.id.sun_item_title);
        titleView.setText(data.getList_title());
        ImageView imgView = (ImageView) holder.getView(R.id.sun_item_img);
        // When the picture URL is null or empty, the default image is set directly and Glide is
        // not called.
        if (TextUtils.isEmpty(data.getFirstPic())) {
            imgView.setImageResource(R.mipmap.kangkai_default_c);
        } else {
            // The same default image is the placeholder and the error image.
            Glide.with(context).load(data.getFirstPic())
                    .placeholder(R.mipmap.kangkai_default_c)
                    .error(R.mipmap.kangkai_default_c)
                    .into(imgView);
        }
        View lay = holder.getView(R.id.sum_mgs_img_lay);
        // Each bind sets a new listener, which replaces the old one, so a reused row opens the URL
        // of the data it now shows.
        lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickTracker reports a double click, the tap returns without navigating.
                if (ClickTracker.isDoubleClick()) {
                    return;
                }
                Nav.with(context).to(data.getUrl());
            }
        });
    }

    @Override
    protected int getItemLayoutId(int viewTypes) {
        // Every view type uses this one row layout.
        return R.layout.view_sun_research_video_item;
    }

}
