package com.common.port;

import android.webkit.WebView;

/**
 * What a screen hosting a {@link com.common.CommonWebView} hears about its pages.
 */
public interface OnPageOverrideUrlLoadingListener {

    /** The page is about to open url. */
    void onPageOverrideUrlLoading(WebView view, String url);

    /** url was opened in the same web view, on top of the pages before it. */
    void onPagePush(WebView view, String url);

    /** The page asked to be closed. */
    void onPageFinish();
}
