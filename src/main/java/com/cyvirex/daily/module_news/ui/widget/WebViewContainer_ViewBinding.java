/*
 * Connects a WebViewContainer to the views inside its layout and later disconnects it. The
 * constructor looks up four children of source by id and stores them straight into the container's
 * fields. unbind undoes that once, and the target reference held here is what marks whether the
 * binding is still live.
 */
package com.cyvirex.daily.module_news.ui.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliya.view.ratio.RatioFrameLayout;
import com.cyvirex.daily.module_news.R;

/**
 * Assigns the bound view fields from their ids. unbind clears them again.
 */
public class WebViewContainer_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees that and throws instead of clearing twice.
     */
    private WebViewContainer target;

    @UiThread
    public WebViewContainer_ViewBinding(WebViewContainer target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, so a layout missing any of these four views fails here at construction
        // rather than later.
        target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
        target.flPlaceHolder = Utils.findRequiredViewAsType(source, R.id.fl_placeholder, "field 'flPlaceHolder'", RatioFrameLayout.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ListWebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebViewContainer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlMore = null;
        target.flPlaceHolder = null;
        target.mTvMore = null;
        target.mWebView = null;
    }
}
