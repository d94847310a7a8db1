/*
 * Shows one video article as a list row and opens its URL when tapped. The constructor finds the
 * views and attaches a row listener that ignores quick repeat taps and rows not yet bound.
 * fillData stores the article and sets the title and publish time. It then sizes the image to a
 * 16:9 box before Glide loads the first picture into it.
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
import com.selrovel.core.utils.AppContextUtils;
import com.selrovel.core.utils.TimeUtils;

public class SunNewsVideoItemViewHolder extends RecyclerView.ViewHolder  {


    TextView sun_news_title;

    ImageView sun_news_img;

    TextView sun_news_time;

    TextView sun_time;

    ImageView sun_msg_status_img;

    Context context;

    /**
     * Last article bound by fillData; the row listener navigates to its URL.
     */
    ArticleBean mData;


    public SunNewsVideoItemViewHolder(@NonNull View itemView) {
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

        sun_news_title.setText(data.getList_title());
        // When the publish time is zero or less, the time text is cleared.
        if ( this.mData.getPublished_at()>0 ){
            String time = TimeUtils.formatTime(this.mData.getPublished_at());
            sun_news_time.setText(time);
        } else {
            sun_news_time.setText("");
        }

        // 16:9 image height from screen width minus horizontal margins
        int screenW = AppContextUtils.getScreenWidth();
        int marginSpace = AppContextUtils.dp2px(27.0F);
        int w = screenW-(marginSpace)*2;
        // For example, a 1080 px screen where 27 dp is 81 px gives w = 1080 - 162 = 918 and h =
        // 918 * 9 / 16 = 516, as integer division drops the fraction.
        int h = w*9/16;
        // Only the height is changed, on the view's existing layout params, and it is recomputed
        // on every bind so a reused holder matches the current screen width.
        sun_news_img.getLayoutParams().height = h;

        GlideApp.with(sun_news_img).load(data.getFirstPic()).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.kangkai_default_c).into(sun_news_img);
    }

}
