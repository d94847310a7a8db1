package com.common;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.port.OnPageOverrideUrlLoadingListener;
import com.core.lib_common.web.DailyStrategy;

/**
 * The app's web view. Its settings and native bridge come from a {@link DailyStrategy}. A link the
 * page opens loads in place, on top of the earlier pages (the host hears it through
 * {@link OnPageOverrideUrlLoadingListener} when it is one); a link of another scheme (tel:, an app)
 * goes to the system.
 */
public class CommonWebView extends WebView {

    private DailyStrategy strategy;
    private ChromeClientWrapper chromeClientWrapper;

    public CommonWebView(Context context) {
        super(context);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        chromeClientWrapper = new ChromeClientWrapper(this);
        setWebChromeClient(chromeClientWrapper);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return openUrl(request.getUrl());
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return openUrl(Uri.parse(url));
            }
        });
    }

    private boolean openUrl(Uri uri) {
        String url = uri.toString();
        OnPageOverrideUrlLoadingListener listener = getPageListener();
        if (listener != null) listener.onPageOverrideUrlLoading(this, url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file") || scheme.equals("about")) {
            loadUrl(url);
            if (listener != null) listener.onPagePush(this, url);
        } else {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
                // no app takes this link
            }
        }
        return true;
    }

    /** The screen hosting this view, when it listens to page events; else null. */
    public OnPageOverrideUrlLoadingListener getPageListener() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof OnPageOverrideUrlLoadingListener)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof OnPageOverrideUrlLoadingListener ? (OnPageOverrideUrlLoadingListener) c : null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setStrategy(DailyStrategy strategy) {
        this.strategy = strategy;
        strategy.install(this);
    }

    public ChromeClientWrapper getChromeClientWrapper() {
        return chromeClientWrapper;
    }

    public DailyStrategy getStrategy() {
        return strategy;
    }
}
