package com.core.lib_common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame around a scrolling child (a ViewPager2 in a scrolling page) that lets its
 * {@link NestedScrollableInterface} see each touch before the child, to settle who scrolls.
 */
public class NestedScrollableHost extends FrameLayout {

    private NestedScrollableInterface nestedScrollableInterface;

    public NestedScrollableHost(Context context) {
        super(context);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedScrollableInterface(NestedScrollableInterface nestedScrollableInterface) {
        this.nestedScrollableInterface = nestedScrollableInterface;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (nestedScrollableInterface != null) {
            nestedScrollableInterface.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
