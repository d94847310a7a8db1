package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.WidgetListHolder;

/**
 * 横向推荐list: the recommend widget's title and its columns (ref type 1) or articles in a
 * horizontal row of cards.
 */
public class HorizontalRecommendListHolder extends WidgetListHolder<ArticleBean> {

    protected final NewsBaseAdapter adapter;

    public HorizontalRecommendListHolder(ViewGroup parent, NewsBaseAdapter adapter) {
        super(parent);
        this.adapter = adapter;
    }

    /** A compact row shows its cards without pictures when they have none. */
    protected boolean compact() {
        return true;
    }

    @Override
    public void bindView() {
        RecommendWidgetBean widget = mData.getRecommend_widget();
        show(widget.getTitle(), widget.getRef_type() == 1 ? widget.getColumns() : widget.getArticles(), widget, compact());
    }
}
