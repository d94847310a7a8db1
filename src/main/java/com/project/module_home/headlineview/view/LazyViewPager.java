package com.project.module_home.headlineview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages build their content when they are selected (the pages load their data
 * from onPageSelected), so the offscreen limit may be asked as 0: the framework keeps at least its
 * own minimum of one page on each side.
 */
public class LazyViewPager extends ViewPager {

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    private OnPageChangeListener mListener;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One listener at a time, as the older ViewPager API had it: setting a new one replaces the
     * previous.
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        if (mListener != null) {
            removeOnPageChangeListener(mListener);
        }
        mListener = listener;
        if (listener != null) {
            addOnPageChangeListener(listener);
        }
    }
}
