/*
 * Passes both the code and layout-inflation constructors straight to SmartRefreshLayout and adds
 * no behaviour, so any setup comes from layout attributes or the caller.
 */
package com.core.lib_common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** The app's pull-to-refresh / load-more layout of lists. */
public class DailySmartRefreshLayout extends SmartRefreshLayout {

    public DailySmartRefreshLayout(Context context) {
        super(context);
    }

    public DailySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
