/*
 * Binds the hot-column wrapper's columns through the shared widget-list holder under a fixed
 * title.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

import com.core.lib_common.bean.articlelist.HotColumnWrapperBean;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.WidgetListHolder;

/**
 * 热点栏目列表: the hot columns in a horizontal row.
 */
public class HotColumnListHolder extends WidgetListHolder<HotColumnWrapperBean> {

    private static final String TITLE = "热点栏目";

    public HotColumnListHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindView() {
        // The same constant serves as the shown title and as the argument to titled.
        show(TITLE, mData.getHotColumns(), titled(TITLE), true);
    }
}
