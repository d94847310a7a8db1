/*
 * Footer row of the news list. On bind it shows the click_favor_btn view, hides the loading-more
 * layout, and starts the frame animation on loadingIv. The News argument is not read.
 */
package com.project.module_home.headlineview.holder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;
import com.project.module_home.R;
import com.project.module_home.holder.BaseAshItemHolder;

public class NewsLoadMoreHolder extends BaseAshItemHolder {
    public TextView click_favor_btn;
    public RelativeLayout loading_more_news_lay;
    public ImageView loadingIv;

    public NewsLoadMoreHolder(View itemView, DbFunction mDbFunction) {
        super(itemView, mDbFunction);
        click_favor_btn = (TextView) itemView.findViewById(R.id.click_favor_btn);
        loading_more_news_lay = (RelativeLayout) itemView.findViewById(R.id.loading_more_news_lay);
        loadingIv = (ImageView) itemView.findViewById(R.id.loadingIv);
    }

    @Override
    public void fillData(News datas) {
        click_favor_btn.setVisibility(View.VISIBLE);
        loading_more_news_lay.setVisibility(View.GONE);

        // 开始播放帧动画
        AnimationDrawable frameAnimJz = (AnimationDrawable) loadingIv.getDrawable();//得到帧动画
        // Called on every bind. start on an AnimationDrawable that is already running does not
        // restart it.
        frameAnimJz.start();// 开始播放
    }
}
