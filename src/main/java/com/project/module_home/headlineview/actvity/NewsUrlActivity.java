/*
 * Shows the page named by the intent's "url" extra in a full-window WebView with JavaScript
 * enabled and no title bar.
 */
package com.project.module_home.headlineview.actvity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.project.module_home.R;

public class NewsUrlActivity extends Activity {
    private Intent intent;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        setContentView(R.layout.activity_news_url);
        webView = (WebView) findViewById(R.id.news_url);
        webView.getSettings().setJavaScriptEnabled(true);

        intent = this.getIntent();
        String newsUrl = intent.getStringExtra("url");

        webView.loadUrl(newsUrl);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
}
