/*
 * Shows one web page in an in-app WebView under a fixed title. initView takes the address from the
 * launching intent's "url" extra, sets up the WebView and loads the page. If the extra is missing
 * or empty, it uses a fixed certificate page instead. A WebViewClient logs page events and keeps
 * link taps from loading in the view, while a WebChromeClient moves the horizontal progress bar.
 * There is no presenter, so all the work happens in initView.
 */
package com.peldevia.zheng.module.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.base.BasePresenter;

/**
 * 我的证件Activity
 */
public class MyWebActivity extends BaseActivity  {
    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.webView)
    WebView webView;
    @BindView(R2.id.progress_bar_h)
    ProgressBar progressBarH;


    /**
     * Overwritten in initView by the intent extra or the fallback before it is loaded.
     */
    private String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.my_web;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {


        url = getIntent().getStringExtra("url");
        System.out.println(">>>url>>>" + url);
        // Null covers a launch without the extra; both null and empty lead to the fallback page.
        if (url == null || url.isEmpty()) {
            url = "http://cert.portal.example/common/cert/1901000006";
        }

        defaultInit(this, "证件详情", true);
        WebSettings sessting = webView.getSettings();
        sessting.setJavaScriptEnabled(true);

        sessting.setJavaScriptEnabled(true);
        //允许JS自动打开窗口
        sessting.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置自适应屏幕
        sessting.setUseWideViewPort(true);
        // Single-column layout, together with the wide viewport and overview mode, fits page
        // content to the screen width.
        sessting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        sessting.setDisplayZoomControls(false);
        sessting.setJavaScriptEnabled(true);
        sessting.setAllowFileAccess(true);
        sessting.setBuiltInZoomControls(true);// 支持缩放
        sessting.setSupportZoom(false);// 是否可以缩放，默认true
        sessting.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        new StringBuilder().append("densityDpi = ").append(mDensity);
        // The page start, finish, resource and error callbacks keep the default behaviour and only
        // add a log line; shouldOverrideUrlLoading is the one that changes navigation.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                System.out.println("==onLoadResource==");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                System.out.println("==onPageFinished==");

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                System.out.println("==onPageStarted==");

            }


            // 接收到的error信息
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                System.out.println("==onReceivedError==");

            }

            // url通知跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { //返回true：不在本WebView中加载新链接
                System.out.println("==shouldOverrideUrlLoading==" + url);
                // Nothing here loads the URL it claims, so a tapped link leaves the current page
                // in place; only the address given to loadUrl is ever shown.
                return true;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            //显示进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100. At 100 the bar is hidden, and nothing here shows
                // it again, so a later load in the same view shows no bar.
                progressBarH.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBarH.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
                System.err.println("==newProgress==" + newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });

        // Called after both clients are attached so the first load already reports to them.
        webView.loadUrl(url);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created because this screen makes no presenter calls.
        return null;
    }
}
