/*
 * Shows the level rules page in a WebView loaded from URLUtil.GRADLE_HELP, with the page title
 * hidden until the user scrolls. JavaScript, wide viewport with overview fit, zoom, and DOM and
 * database storage are all enabled before the URL is loaded. A scroll callback toggles the title's
 * visibility from the vertical value it reports.
 */
package com.project.module_mine.mine.level;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.project.common.base.BottomAnimBaseActivity;
import com.project.common.http.util.URLUtil;
import com.project.common.view.ObservableProcessWebView;
import com.project.module_mine.R;

//等级说明
public class LevelDescriptionActivity extends BottomAnimBaseActivity implements View.OnClickListener {

    private ObservableProcessWebView mWebView;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_description);
        mWebView = findViewById(R.id.webView);
        mTitle = findViewById(R.id.txt_title);
        mTitle.setText("等级说明");
        // INVISIBLE, unlike GONE, keeps the title's space reserved, so showing it later does not
        // shift the bar's layout.
        mTitle.setVisibility(View.INVISIBLE);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport, this starts the page zoomed out so its content width
        // fits the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setSupportMultipleWindows(true);

        mWebView.setLongClickable(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so the page is not shown over that connection.
                handler.cancel();
            }
        });
        //android 5.0以上默认不支持Mixed Content，此处允许混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//如果API>= 21
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.loadUrl(URLUtil.GRADLE_HELP);
        mWebView.setOnScrollChangedCallback(new ObservableProcessWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy) {
                // The title shows only while the dy value passed to the callback is above 170; at
                // 170 or less it is hidden again.
                if(dy>170){
                    mTitle.setVisibility(View.VISIBLE);
                } else {
                    mTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is acted on; clicks from any other view are ignored.
        if (v.getId() == R.id.btn_back) {
            this.finish();
        }
    }
}
