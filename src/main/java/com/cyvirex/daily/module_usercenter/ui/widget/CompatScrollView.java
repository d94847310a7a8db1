/*
 * Forwards each scroll position change of a ScrollView to one optional listener, passing the new
 * horizontal and vertical offsets once the framework's own handling has run.
 */
package com.cyvirex.daily.module_usercenter.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CompatScrollView extends ScrollView {

    private OnScrollChangeListener scrollListener;

    public CompatScrollView(Context context) {
        super(context);
    }

    public CompatScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calls super first so ScrollView's own bookkeeping runs before the listener sees the new
     * offsets l and t; the old offsets are not passed on.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(l, t);
        }
    }

    /**
     * This overload takes the nested interface, so it is separate from View's own scroll-change
     * listener; a new call replaces the earlier listener and null removes it.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnScrollChangeListener {
        void onScroll(int x, int y);
    }

}
