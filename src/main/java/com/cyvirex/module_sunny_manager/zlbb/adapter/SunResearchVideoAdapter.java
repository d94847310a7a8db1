/*
 * Renders each ArticleBean as a video tile with a title and cover image on top of
 * RecyclerViewBaseAdapter, and opens the article's URL through Nav when the tile is tapped.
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
import com.cyvirex.module_sunny_manager.R;
import com.selrovel.core.recycleView.adapter.RecyclerViewBaseAdapter;

public class SunResearchVideoAdapter extends RecyclerViewBaseAdapter<ArticleBean> {
    public SunResearchVideoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.view_sun_research_video_item;
    }

    /**
     * The click listener is set again on each bind and captures this row's final data, so a tap
     * opens the URL of the article last bound to the tile.
     */
    @Override
    protected void onBindDataToView(RecyclerViewBaseAdapter.BaseViewHolder holder, final ArticleBean data, int position) {
        TextView sun_item_title = (TextView) holder.getView(R.id.sun_item_title);
        sun_item_title.setText(data.getList_title());

        ImageView sun_item_img = (ImageView) holder.getView(R.id.sun_item_img);

        // An empty or null picture address shows the default drawable directly. Otherwise Glide
        // loads the address and uses the same drawable while loading and on error. Both branches
        // replace the image, so a recycled tile never keeps the previous article's picture.
        if (TextUtils.isEmpty(data.getFirstPic())) {
            sun_item_img.setImageResource(R.mipmap.kangkai_default_c);

        } else {
            Glide.with(context).load(data.getFirstPic()).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.kangkai_default_c).into(sun_item_img);
        }
        holder.getView(R.id.sum_mgs_img_lay).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = data.getUrl();
                Nav.with(context).to(url);
            }
        });

    }

}
