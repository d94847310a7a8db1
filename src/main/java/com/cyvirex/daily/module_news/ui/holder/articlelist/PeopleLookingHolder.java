/*
 * Gathers the columns of every widget in the bound list into one list and hands it to
 * WidgetListHolder.show with the first widget's title, so several widgets appear as one horizontal
 * row under a single title.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

import com.core.lib_common.bean.articlelist.DataRedShipListBean;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.WidgetListHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 大家都在看: the first widget's title and the columns of all its widgets in a horizontal row.
 */
public class PeopleLookingHolder extends WidgetListHolder<List<DataRedShipListBean.ColumnWidget>> {

    public PeopleLookingHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindView() {
        List<Object> columns = new ArrayList<>();
        // A widget with a null column list adds nothing to the row.
        for (DataRedShipListBean.ColumnWidget widget : mData) {
            if (widget.getColumns() != null) {
                columns.addAll(widget.getColumns());
            }
        }
        // With no widgets the title is "", which show hides.
        String title = mData.isEmpty() ? "" : mData.get(0).getTitle();
        show(title, columns, titled(title), true);
    }
}
