/*
 * Shows the credit mall in a web view whose address comes from the server. initView sets up the
 * web view and a LoadingControl, then loadMallUrl posts the user id. A code 200 answer with a
 * non-empty data.url loads that address. Every failure (no network, a bad answer or a request
 * error) calls loadingControl.fail, and the reload listener retries through loadMallUrl. Back
 * presses step through the web history before the activity closes.
 */
package com.project.module_mine.user.shop;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.module_mine.R;
import com.project.module_mine.view.ProcessWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分商城: the credit mall's page for the logged-in user. Its address (signed in as the user) is
 * asked of the server each time (getCreditMallUrl), then shown in the web view.
 */
@Route(path = "/module_mine/CreditShopActivity")
public class CreditShopActivity extends BaseActivity {

    private ProcessWebView webView;
    private LoadingControl loadingControl;

    @Override
    public int setContentView() {
        return R.layout.activity_credit_shop;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("积分商城");
        setBack();
        webView = findViewById(R.id.credit_shop_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks inside this web view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        loadingControl = new LoadingControl(findViewById(R.id.credit_shop_frame), new LoadingReloadListener() {
            @Override
            public void onReload() {
                loadMallUrl();
            }
        });
        // show comes before the first request, so the loading state stays visible until success or
        // fail is called.
        loadingControl.show();
        loadMallUrl();
    }

    private void loadMallUrl() {
        // This is checked on every call, so a reload after reconnecting goes on to the request.
        if (!CommonAppUtil.isNetworkConnected(this)) {
            loadingControl.fail();
            return;
        }
        JSONObject param = new JSONObject();
        try {
            // A JSONException here is only printed, and the request then goes out without userId.
            param.put("userId", MyApplication.getUserId_2());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject json, String msg) {
                        JSONObject data = json.optJSONObject("data");
                        // A missing data object gives an empty url, which then fails the check
                        // below.
                        String url = data == null ? "" : data.optString("url");
                        if (json.optInt("code") != 200 || url.isEmpty()) {
                            loadingControl.fail();
                            // Shows the server's message, or the app's generic network error text
                            // when the answer has none.
                            ToastTool.showToast(json.optString("message", getString(R.string.volley_error)));
                            return;
                        }
                        // success is called before loadUrl, so the loading view is dismissed while
                        // the page itself is still loading.
                        loadingControl.success();
                        webView.loadUrl(url);
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        // Both onError paths end in the same failed state, so the user can retry
                        // through the reload listener.
                        loadingControl.fail();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        loadingControl.fail();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class).getCreditMailUrl(HttpUtil.getRequestBody(param)));
    }

    @Override
    public void onBackPressed() {
        // Lets back navigate the mall's page history first. Only when there is no history left
        // does the activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
