/*
 * Shows a web page in a fragment: onCreateView inflates the page layout and wires the two back
 * buttons and a WebViewClient, onViewCreated loads the home address, and the host activity passes
 * back presses to handleBack. The WebView's pause, resume and destroy calls follow the fragment
 * lifecycle, so onPause and onResume expect onCreateView to have set webView first.
 */
package com.cyvirex.module.youzan.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.utils.click.ClickTracker;
import com.cyvirex.daily.module_youzan.R;
import com.selrovel.core.base.BaseFragment;

public class YouZanFragment extends BaseFragment implements View.OnClickListener {

    private WebView webView;
    TextView tvTitle;
    ImageButton btnBack;
    private String url = "";
    private boolean viewReady;
    private boolean pendingClearHistory = false;
    private static final int BUFFER_SIZE = 4096;

    private void loadHomeUrl() {
        // Loads only while url is empty, so later calls on the same instance do nothing.
        if (TextUtils.isEmpty(url)) {
            url = "https://shop.example/wscshop/showcase/homepage?kdt_id=YOUR_KDT_ID";
            webView.loadUrl("https://shop.example/wscshop/showcase/homepage?kdt_id=YOUR_KDT_ID");
        }
    }


    private void bindViews(@NonNull View view) {
        webView = view.findViewById(R.id.view);
        tvTitle = view.findViewById(R.id.tv_title);
        btnBack = view.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        view.findViewById(R.id.shop_back).setOnClickListener(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The flag is reset before clearing, so history is wiped on one page finish only,
                // after which canGoBack is false.
                if (pendingClearHistory) {
                    pendingClearHistory = false;
                    webView.clearHistory();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load.
                handler.cancel();
            }
        });
    }

    protected View initView(@NonNull LayoutInflater inflater) {
        // Destroys a WebView left over from an earlier view before the new layout replaces it.
        if (webView != null) {
            webView.destroy();
        }
        viewReady = false;
        View root = inflater.inflate(R.layout.module_youzan_page_view, null);
        bindViews(root);
        return root;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickTracker.isDoubleClick flags are ignored, so a quick double tap does not
        // step back twice.
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.btn_back) {
            handleBack();
        } else if (v.getId() == R.id.shop_back && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            // Nulled so that the null check in initView skips destroying it again.
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadHomeUrl();
    }

    public void handleBack() {
        // Steps back while history remains and finishes the activity only when none does: after
        // two in-page navigations, the third back press finishes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return initView(inflater);
    }
}
