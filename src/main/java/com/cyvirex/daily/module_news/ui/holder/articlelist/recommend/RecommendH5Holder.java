package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.ViewGroup;

import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsH5Holder;

/**
 * 推荐位上的h5Widget (ref type 6): the widget's page, the article's link, shown inside the list.
 */
public class RecommendH5Holder extends NewsH5Holder {

    public RecommendH5Holder(ViewGroup parent) {
        super(parent);
    }
}
