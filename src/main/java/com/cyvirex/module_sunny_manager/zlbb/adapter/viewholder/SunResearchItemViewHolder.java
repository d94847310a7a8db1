/*
 * Shows one article as a list row, the same way as the news row: the constructor finds the title,
 * image and time views and attaches a row listener, and fillData stores the article and fills
 * them. This row's listener navigates with the context captured in the constructor rather than
 * reading it from the item view. The class's own onClick is separate from that listener and acts
 * only when given the view whose id is sun_msg_item.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.click.ClickTracker;
import com.cyvirex.module_sunny_manager.R;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.utils.TimeUtils;

/**
 *      文章列表条目
 */
public class SunResearchItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView sun_news_title;

    ImageView sun_news_img;

    TextView sun_news_time;

    TextView sun_time;

    ImageView sun_msg_status_img;

    Context context;

    ArticleBean mData;


    public SunResearchItemViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        sun_news_title = itemView.findViewById(R.id.sun_news_title);
        sun_news_img = itemView.findViewById(R.id.sun_news_img);
        sun_news_time = itemView.findViewById(R.id.sun_news_time);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickTracker.isDoubleClick()) {
                    return;
                }
                if (mData == null) {
                    return;
                }
                Nav.with(context).to(mData.getUrl());

            }
        });

    }


    public void fillData(ArticleBean data,int position){
        this.mData = data;

        // data must not be null, since it is dereferenced here and read by the listener on later
        // taps.
        sun_news_title.setText(this.mData.getList_title());
        // When the publish time is zero or less, the time text is cleared.
        if ( this.mData.getPublished_at()>0 ){
            String time = TimeUtils.formatTime(this.mData.getPublished_at());
            sun_news_time.setText(time);
        } else {
            sun_news_time.setText("");
        }

        GlideApp.with(sun_news_img).load(data.getFirstPic()).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.kangkai_default_c).into(sun_news_img);
    }

    private void toDetail(){

    }

    @Override
    public void onClick(View v) {

        if (ClickTracker.isDoubleClick()) {
            return;
        }
        // Repeat taps are filtered before the id check, and an unbound row stops before toDetail
        // is reached.
        if (v.getId() == R.id.sun_msg_item) {
            if (mData == null) {
                return;
            }
            toDetail();
        }
    }
}
