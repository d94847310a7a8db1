package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.RecommendWidgetBean;

/**
 * A vertical-video card of a 竖横推荐 row: its cover and title; a tap opens it.
 */
public class HorizontalVerticalVideoHolder extends HorizontalArticleItemHolder {

    public HorizontalVerticalVideoHolder(ViewGroup parent, RecommendWidgetBean recommendWidget) {
        super(parent, recommendWidget, false);
    }
}
