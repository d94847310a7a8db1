/*
 * Shows a web page from the "url" extra, with the "title" extra appearing in the toolbar only
 * after the user scrolls down. The web view is set up as in ProtocolWebBrowser: images wait for
 * the page to load, certificate errors cancel the request, and tapped links are absorbed except
 * mailto links, which open an email app.
 */
package com.project.common.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.project.common.R;
import com.project.common.base.BaseActivity;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.ObservableScrollView;

public class WebBrowser extends BaseActivity implements ObservableScrollView.ScrollViewListener{


    ObservableScrollView scrollView;
    BridgeWebView webView;

    String url = "";
    /**
     * Comes from the caller, not from the page; it stays empty when no "title" extra is given.
     */
    String title = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        StatusBarUtil.StatusBarLightMode(this);

        Intent intent = getIntent();
        if(intent.hasExtra("url"))
            url = intent.getExtras().getString("url");
        if(intent.hasExtra("title"))
            title = intent.getExtras().getString("title");

        setBack();

        scrollView = (ObservableScrollView)findViewById(R.id.scrollView);

        webView = (BridgeWebView)findViewById(R.id.webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setNeedInitialFocus(true);
        webView.setScrollBarStyle(BridgeWebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Blocked here and unblocked in onPageFinished, so network images load only once the page
        // itself has finished.
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return shouldOverrideUrlByDuiba(webView, url);
            }


            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                webView.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        });

        webView.loadUrl(url);

        scrollView.setScrollViewListener(this);
    }


    /**
     * Always returns true, so taps never navigate this web view; a mailto link starts
     * ACTION_SENDTO, and a missing email app is reported by a toast.
     */
    protected boolean shouldOverrideUrlByDuiba(WebView webView, String url) {
        if(url.startsWith("mailto:")) {//跳转到邮箱
            try {
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                ToastTool.showToast("没有可用的邮箱应用");
            }
        }
        return true;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_webbrowser;
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Shows the caller's title once the scroll passes 50 dp and clears it when scrolling back.
        if(y > CommonAppUtil.dip2px(this, 50)) {
            setTitle(title);
        } else {
            setTitle("");
        }
    }
}
