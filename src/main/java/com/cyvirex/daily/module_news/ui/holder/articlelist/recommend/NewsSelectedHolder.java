/*
 * Shows a home recommend list's selected articles as one horizontal row of cards in
 * WidgetListHolder's layout. The fixed title appears over the row only when showTitle is set. The
 * column code, column name and list adapter are kept in fields.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.ViewGroup;

import com.core.lib_common.bean.articlelist.HomeRecommendListData;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.WidgetListHolder;

/**
 * 主线订阅的精选: the selected articles in a horizontal row of cards ({@code picMode} 1 shows
 * their pictures), under the title when {@code showTitle}.
 */
public class NewsSelectedHolder extends WidgetListHolder<HomeRecommendListData> {

    private static final String TITLE = "精选";

    private final String columnCode;
    private final String columnName;
    private final boolean showTitle;
    private final NewsBaseAdapter adapter;

    public NewsSelectedHolder(ViewGroup parent, String columnCode, String columnName, boolean showTitle, NewsBaseAdapter adapter) {
        super(parent);
        this.columnCode = columnCode;
        this.columnName = columnName;
        this.showTitle = showTitle;
        this.adapter = adapter;
    }

    @Override
    public void bindView() {
        // The widget handed to the cards always carries the fixed title, even when the row hides
        // it. compact is true for every picMode except 1, e.g. picMode 0 gives compact cards that
        // drop missing pictures, and picMode 1 gives full cards.
        show(showTitle ? TITLE : "", mData.getRecommend_list(), titled(TITLE), mData.getPicMode() != 1);
    }
}
