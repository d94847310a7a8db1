/*
 * Binds an article's recommend widget into WidgetListHolder's title-over-horizontal-row layout,
 * passing the widget's own title and articles and asking for compact cards.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.WidgetListHolder;

/**
 * 看见 (推荐位上的看见): the widget's title and its articles in a horizontal row.
 */
public class SeeWordHolder extends WidgetListHolder<ArticleBean> {

    public SeeWordHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindView() {
        // mData must carry a recommend widget, since getTitle is called on it directly.
        RecommendWidgetBean widget = mData.getRecommend_widget();
        show(widget.getTitle(), widget.getArticles(), widget, true);
    }
}
