package com.core.lib_common.ui.widget;

import android.view.MotionEvent;

/** Hears the touches a nested scrolling host sees before its children (to settle who scrolls). */
public interface NestedScrollableInterface {
    void onInterceptTouchEvent(MotionEvent ev);
}
