package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.ViewGroup;

import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;

/**
 * 横向推荐方卡大图样式: the horizontal recommend row with every card's big picture.
 */
public class HorizontalRecommendListBigImgHolder extends HorizontalRecommendListHolder {

    public HorizontalRecommendListBigImgHolder(ViewGroup parent, NewsBaseAdapter adapter) {
        super(parent, adapter);
    }

    @Override
    protected boolean compact() {
        return false;
    }
}
