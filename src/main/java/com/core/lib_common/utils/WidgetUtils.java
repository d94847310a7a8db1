package com.core.lib_common.utils;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

/** Small fixes of widgets. */
public class WidgetUtils {

    /** A long press on a tab does nothing (no tooltip pops up). */
    public static void clearTabLayoutLongPress(TabLayout tabLayout) {
        if (tabLayout == null || tabLayout.getChildCount() == 0) return;
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setOnLongClickListener(v -> true);
            tab.setTooltipText(null);
        }
    }
}
