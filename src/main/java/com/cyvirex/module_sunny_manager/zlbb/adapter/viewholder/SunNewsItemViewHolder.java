/*
 * Shows one article as a list row and opens it when the row is tapped. The constructor finds the
 * title, image and time views once and attaches a row click listener. fillData, called on each
 * bind, stores the article and fills those views. The listener reads the stored article, so taps
 * before the first bind do nothing, and a reused holder opens the article it last showed. Quick
 * repeat taps are dropped by the click tracker before navigation.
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

public class SunNewsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView sun_news_title;

    ImageView sun_news_img;

    TextView sun_news_time;

    TextView sun_time;

    ImageView sun_msg_status_img;

    Context context;

    /**
     * Set by fillData and read by the row listener; null until the first bind.
     */
    ArticleBean mData;


    public SunNewsItemViewHolder(@NonNull View itemView) {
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

                Nav.with(itemView.getContext())
                        .to(mData.getUrl());

            }
        });
    }


    public void fillData(ArticleBean data,int position){
        this.mData = data;

        sun_news_title.setText(this.mData.getList_title());
        // A publish time of zero or less clears the time text.
        if ( this.mData.getPublished_at()>0 ){
            String time = TimeUtils.formatTime(this.mData.getPublished_at());
            sun_news_time.setText(time);
        } else {
            sun_news_time.setText("");
        }
        // The same drawable is shown while the picture loads and stays in place if the load fails.
        GlideApp.with(sun_news_img).load(data.getFirstPic()).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.kangkai_default_c).into(sun_news_img);
    }

    @Override
    public void onClick(View v) {
    }
}
