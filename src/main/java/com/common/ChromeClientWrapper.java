/*
 * Lets a web page put a full-screen view, such as a video, over the hosting activity's whole
 * window, and passes loading progress to one optional listener. onShowCustomView and
 * onHideCustomView share customView and customViewCallback: the first sets both, the second clears
 * both, so at most one full-screen view is shown at a time. getFullScreen reads that same state.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The chrome client of a {@link CommonWebView}: a page's full-screen view (a video) covers the
 * screen until {@link #onHideCustomView()}, and the loading progress is handed to a listener.
 */
public class ChromeClientWrapper extends WebChromeClient {

    /** Hears a page's loading progress (0-100). */
    public interface OnProgressListener {
        void onProgressChanged(WebView view, int newProgress);
    }

    private final WebView webView;
    private View customView;
    private CustomViewCallback customViewCallback;
    private OnProgressListener progressListener;

    public ChromeClientWrapper(WebView webView) {
        this.webView = webView;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressListener != null) progressListener.onProgressChanged(view, newProgress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        Activity activity = activityOf(webView.getContext());
        // A context with no activity behind it, or a second request while a view is shown, is
        // refused at once by telling the page its view is hidden.
        if (activity == null || customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) return;
        // The view is removed from whatever parent holds it, and only then is the page told
        // through the saved callback that it left full screen.
        if (customView.getParent() instanceof ViewGroup) ((ViewGroup) customView.getParent()).removeView(customView);
        customView = null;
        if (customViewCallback != null) customViewCallback.onCustomViewHidden();
        customViewCallback = null;
    }

    /** Whether a page's view covers the screen now. */
    public boolean getFullScreen() {
        return customView != null;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }
}
