package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

import com.core.lib_common.bean.articlelist.ColumnWidget;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.WidgetListHolder;

/**
 * 栏目: the widget's title and its columns in a horizontal row; a tap on a column opens it.
 */
public class NewsColumnHolder extends WidgetListHolder<ColumnWidget> {

    private final String columnCode;
    private final String columnName;

    public NewsColumnHolder(ViewGroup parent, String columnCode, String columnName) {
        super(parent);
        this.columnCode = columnCode;
        this.columnName = columnName;
    }

    @Override
    public void bindView() {
        show(mData.getTitle(), mData.getColumns(), titled(mData.getTitle()), true);
    }
}
