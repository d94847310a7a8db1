/*
 * Shows a web page inside a scrollable screen and reveals the page's own title in the toolbar once
 * the user scrolls down. initView reads optional "url" and "title" extras, configures the bridge
 * web view, installs a page client and a chrome client, then loads the URL. The chrome client
 * stores the reported page title in contentTitle, which onScrollChanged reads on each scroll
 * event.
 */
package com.project.module_mine.user.setting.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.project.common.base.BaseActivity;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.ObservableScrollView;
import com.project.module_mine.R;

@Route(path = "/module_mine/UserPrivacyWebBrowser")
public class UserPrivacyWebBrowser extends BaseActivity implements ObservableScrollView.ScrollViewListener {
    ObservableScrollView scrollView;
    BridgeWebView webView;
    /**
     * Stays empty when the launching intent has no "url" extra.
     */
    String url = "";
    String title = "";
    /**
     * Written by the chrome client's onReceivedTitle and read by onScrollChanged; empty until the
     * page reports a title.
     */
    private String contentTitle = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        solveSys8();
        StatusBarUtil.StatusBarLightMode(this);
        Intent intent = getIntent();
        if (intent.hasExtra("url")) {
            url = intent.getExtras().getString("url");
        }

        if (intent.hasExtra("title")) {
            title = intent.getExtras().getString("title");
        }
        setBack(R.mipmap.btn_close_live);
        scrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        webView = (BridgeWebView) findViewById(R.id.webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }
        //支持获取手势焦点
        webView.getSettings().setNeedInitialFocus(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false); // 滚动条水平不显示
        webView.setVerticalScrollBarEnabled(false); // 滚动条垂直不显示
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images are held back so text renders first; onPageFinished lifts this block.
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView arg0, String arg1) {
                // The delegate always returns true, so the web view never follows a tapped link
                // itself.
                return shouldOverrideUrlByDuiba(arg0, arg1);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Re-enables the images that were blocked before loading started.
                view.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts the load instead of proceeding.
                handler.cancel();
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onReceivedTitle(WebView view, String his) {
                super.onReceivedTitle(view, his);
                contentTitle = his;
            }

        });

        // Loaded only after both clients are installed, so the first page already uses them.
        webView.loadUrl(url);
        scrollView.setScrollViewListener(this);
    }

    /**
     * 判断跳转连接
     *
     * @param arg0 当前的WebView
     * @param url  要跳转的连接
     * @return 始终返回true
     */
    protected boolean shouldOverrideUrlByDuiba(WebView arg0, String url) {
        // Only mailto links lead anywhere, handed to an email app via SENDTO; every other link is
        // dropped.
        if (url.startsWith("mailto:")) {
            try {
                Intent intent = new Intent("android.intent.action.SENDTO",
                        Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                // Shown when no installed app can handle SENDTO.
                ToastTool.showToast("没有可用的邮箱应用");
            }
        }
        return true;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_user_privacy_webbrowser;
    }


    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The threshold is 50 dp converted to pixels for this screen, so the title appears at the
        // same physical scroll distance on any density and clears again when the user scrolls back
        // above it.
        if (y > CommonAppUtil.dip2px(this, 50)) {
            setTitle(contentTitle);
        } else {
            setTitle("");
        }
    }
}
