/*
 * Hosts a shop web page inside a home-screen page and passes the signed-in user's openid into it.
 * The first initData sets up the WebView, exposes MyJavascriptInterface as jsInterface and loads
 * the page with a timestamp query. When the page asks to log in, the interface posts LOGIN to
 * mHandler, and handleMessage calls toLogin on the handler's thread. With a stored token, toLogin
 * fetches an openid over HTTP and calls sendOpenId in the page; without one, it opens the login
 * screen. EventBus token updates either force a reload on the next initData or resend the openid
 * without asking the user to log in.
 */
package com.project.module_home.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.config.AppConfigTypeConst;
import com.project.common.eventObj.UpdateTokenEvent;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.util.URLUtil;
import com.project.common.volley.NetworkConnect;
import com.project.module_home.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopPaperPage extends BasePage implements LoginListenManager.OnLoginChangeListener, Handler.Callback {

    /**
     * The isRegistered check keeps a second construction path from registering the same page
     * twice; onDestroy unregisters it.
     */
    public ShopPaperPage(Context context) {
        super(context);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Must equal the what value MyJavascriptInterface sends, which is 1, or handleMessage ignores
     * the page's request.
     */
    public static final int LOGIN = 1;
    private WebView webView;
    private View view_cover;
    private TextView tvTitle;

    /**
     * Bound to the looper of the thread that builds the page. JavaScript interface calls arrive on
     * a WebView background thread and are handed back here before the WebView is touched.
     */
    Handler mHandler = new Handler(this);

    private String baseUrl = "https://shop.example/B2B2CBootH5/#/";

    /**
     * Empty until the first load. Containing "t=" marks the page as already loaded, and resetting
     * it to empty makes the next initData set up and load again.
     */
    private String url = "";

    @Override
    protected View initView(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.layout_page_shop,null);
        webView = (WebView) v.findViewById(R.id.webView);
        view_cover = v.findViewById(R.id.view_cover);
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        appConfig(webView, AppConfigTypeConst.SUB_BLACK_3);

        return v;
    }


    @Override
    public void initData() {
        if (!url.contains("t=")) { // 第一次进入 设置url参数
            // The query makes each load's URL distinct: for a clock value of 1234 the url becomes
            // baseUrl + "?t=1234".
            url = baseUrl + "?t=" + (new Date().getTime());
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webView.getSettings().setNeedInitialFocus(true);

            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setHorizontalScrollBarEnabled(false);//隐藏横向滚动条
            webView.setVerticalScrollBarEnabled(false);//隐藏纵向滚动条
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            webView.getSettings().setBlockNetworkImage(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // URLs with the payment scheme prefix go to another app through ACTION_VIEW and are
            // consumed. Returning false lets the WebView load every other URL itself.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }
                    return false;
                }
            });

            // Page scripts reach this object as window.jsInterface, and toLogin is its only
            // annotated method.
            webView.addJavascriptInterface(new MyJavascriptInterface(mHandler), "jsInterface");

            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setAppCachePath(ctx.getCacheDir()
                    .getAbsolutePath());
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setSavePassword(false);//关闭密码保存
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setSaveFormData(false);
            // Cookies, including third-party ones for this WebView, are accepted so the shop page
            // can keep its session.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView,true);
            cookieManager.setAcceptCookie(true);

            webView.loadUrl(url);
        }
    }


    @Override
    protected void disposeClick(View view) {


    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false lets the Handler run its own handleMessage as well; a plain Handler does
        // nothing there.
        if (message.what == LOGIN) {
           toLogin(true);
        }
        return false;
    }

    /**
     * The flag controls only the no-token case: true when the page asked and the login screen
     * should open, false for token events, which must not prompt the user.
     */
    private void toLogin(boolean toLogin) {
        String userToken = MyApplication.getUserToken();
        if (!TextUtils.isEmpty(userToken)) {
            getOpenId(userToken);
        } else {
            if(toLogin) {
                ARouter.getInstance().build("/module_login/LoginActivity").navigation(ctx);
            }
        }
    }

    /**
     * Posts an empty JSON body to the openid endpoint, with the token as a header. A non-empty
     * data string is forwarded to the page; a missing data key and network errors are only logged.
     */
    private void getOpenId(String token) {
        Log.e("ShopPaperPage", "token:" + token);
        Map<String, Object> headers = new HashMap<>();
        try {
            headers.put("token", token);
        } catch (Exception e) {
        }

        NetworkConnect.GetInstance().postNetwork(URLUtil.getInstance().getOpenid(), new JSONObject(), headers, new NetworkConnect.NetworkResoponeInterface() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("ShopPaperPage", response.toString());
                try {
                    String data = response.getString("data");
                    if (!TextUtils.isEmpty(data)) {
                        sendOpenId(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ShopPaperPage", error.toString());
            }
        }, null);
    }

//投递openId到H5
    private void sendOpenId(String openId) {
        // The id is pushed only while the WebView shows a page whose scheme, host and port match
        // baseUrl, so a page navigated elsewhere never receives it.
        if (!isShopPage(webView.getUrl())) {
            Log.e("ShopPaperPage", "sendOpenId skipped for current page");
            return;
        }
        // JSONObject.quote wraps the id in double quotes and escapes quotes and backslashes, so an
        // id containing a quote still forms a valid JavaScript string literal.
        String funName = "javascript:sendOpenId(" + JSONObject.quote(openId) + ")";
        webView.evaluateJavascript(funName,
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.e("ShopPaperPage", "getPayId onReceiveValue " + value);
                    }
                });
    }

    private boolean isShopPage(String pageUrl) {
        // A null or empty URL, for example before anything has loaded, counts as not the shop
        // page.
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri base = Uri.parse(baseUrl);
        Uri page = Uri.parse(pageUrl);
        // Scheme and host are compared case-insensitively, and the port exactly; path, query and
        // fragment are ignored. An https URL with no port gives -1 on both sides and matches, but
        // an explicit :443 gives 443 and does not.
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }


    @Override
    public void onUserLoginChanged() {

    }

    @Override
    public void onUserLoinChanged(String changeObj) {

    }


    /**
     * Runs on the main thread because it may touch the WebView. Type 2 only clears url so the page
     * reloads on the next initData; any other type resends the openid with the current token and
     * never opens login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateToken(UpdateTokenEvent event) {
        Log.e("ShopPaperPage", "updateToken --");
        if (event.type == 2) {
            url = ""; // 下次initData时重新加载页面
        } else {
            toLogin(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("ShopPaperPage", "onDestroy --");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lets the host consume back presses: true when the WebView stepped back in its own history,
     * false when the caller should handle back itself.
     */
    public boolean goBack() {
        //判断WEBVIEW能否返回
        if (webView.canGoBack()) {
            webView.goBack(); //返回
            return true;
        }
        return false;
    }
}
