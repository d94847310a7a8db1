/*
 * Binds the article's mimetic recommend widget through the shared widget-list holder. It passes
 * the widget's own title and articles and hands over the widget itself.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.WidgetListHolder;

/**
 * 纵览原创-拟态化横向推荐: the article's mimetic recommend widget, its title and its articles in a
 * horizontal row.
 */
public class NewsHorizontalListHolder extends WidgetListHolder<ArticleBean> {

    private final NewsBaseAdapter adapter;

    public NewsHorizontalListHolder(ViewGroup parent, NewsBaseAdapter adapter) {
        super(parent);
        this.adapter = adapter;
    }

    @Override
    public void bindView() {
        // The widget must be non-null; a null widget throws when its title is read.
        RecommendWidgetBean widget = mData.getMimetic_recommend_widget();
        // The widget object itself is passed as the third argument, and the last argument is
        // false, where the other widget holders here pass titled(...) and true.
        show(widget.getTitle(), widget.getArticles(), widget, false);
    }
}
