/*
 * Shows an article's recommend widget as its title over a horizontal row built from the widget's
 * recommend list rather than its articles.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.WidgetListHolder;

/**
 * 运营资讯横向推荐 (ref type 4): the widget's recommend list in a horizontal row of cards.
 */
public class HorizontalRecommendOperationsListHolder extends WidgetListHolder<ArticleBean> {

    public HorizontalRecommendOperationsListHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindView() {
        RecommendWidgetBean widget = mData.getRecommend_widget();
        // false means the cards are never compact, so the picture view stays even when a card has
        // no picture URL.
        show(widget.getTitle(), widget.getRecommend_list(), widget, false);
    }
}
