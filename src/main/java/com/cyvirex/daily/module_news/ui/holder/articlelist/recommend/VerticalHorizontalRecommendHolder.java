package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.ViewGroup;

import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;

/**
 * 竖横推荐 (ref type 7): the widget's vertical videos in a horizontal row.
 */
public class VerticalHorizontalRecommendHolder extends HorizontalRecommendListHolder {

    public VerticalHorizontalRecommendHolder(ViewGroup parent, NewsBaseAdapter adapter) {
        super(parent, adapter);
    }

    @Override
    protected boolean compact() {
        return false;
    }
}
