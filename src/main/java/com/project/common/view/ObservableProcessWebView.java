/*
 * Forwards each scroll change of the web view to one optional callback, after the view's own
 * handling has run.
 */
package com.project.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports how far its page is scrolled.
 */
public class ObservableProcessWebView extends WebView {

    public interface OnScrollChangedCallback {
        /** dx, dy: the page's scroll position. */
        void onScroll(int dx, int dy);
    }

    /**
     * Only one callback is held: setting another replaces it, and null stops the reports.
     */
    private OnScrollChangedCallback onScrollChangedCallback;

    public ObservableProcessWebView(Context context) {
        super(context);
    }

    public ObservableProcessWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableProcessWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.onScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The callback gets the new left and top scroll offsets; the old offsets are not passed
        // on.
        if (onScrollChangedCallback != null) onScrollChangedCallback.onScroll(l, t);
    }
}
