package com.project.module_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll change to its listener, and whether the content's end
 * has been reached.
 */
public class MyObservableScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(MyObservableScrollView scrollView, int x, int y, int oldx, int oldy);

        /**
         * Called with each scroll change: true when the bottom of the content is in view.
         */
        void isAtBottom(boolean isAtBottom);
    }

    private ScrollViewListener scrollViewListener;

    public MyObservableScrollView(Context context) {
        super(context);
    }

    public MyObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
            View content = getChildAt(0);
            if (content != null) {
                scrollViewListener.isAtBottom(content.getMeasuredHeight() <= y + getHeight());
            }
        }
    }
}
