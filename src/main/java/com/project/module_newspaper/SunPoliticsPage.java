/*
 * Shows a web portal inside a bridge-enabled WebView and lets its pages call into the app by
 * handler name to get the user's token, bind a phone, share, open native columns or leave the
 * page. The token reaches the web side only through sendTokenToWeb. That is reached from the
 * h5GetApptoken handler, from login changes and from a bind-phone result, and it sends only while
 * the loaded page has the same scheme and host as url. A left-edge swipe steps back through the
 * WebView history. File-chooser requests keep their WebView callbacks in the two public fields at
 * the end and start a system picker.
 */
package com.project.module_newspaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.http.control.LoginListenManager;
import com.project.common.obj.UserInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.view.dialog.IAlertShareDialog;
import com.cyvirex.module_sunny_manager.zlbb.event.SunPoliticsEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for login changes so a token can be pushed as soon as the user logs in; registered in
 * initView and unregistered in onDestroy.
 */
public class SunPoliticsPage extends BasePage implements LoginListenManager.OnLoginChangeListener {
    private BridgeWebView webView;
    /**
     * Default address used by the one-argument constructor; isHome and isPortalPage both compare
     * against whatever value url ends up holding.
     */
    private String url = "https://portal.example/zonglan/index.html#/home";
    private RelativeLayout titleGroup;
    private ImageView barImg;
    private TextView tvTitle;
    /**
     * Set on every finished page load, so it stays null until the first load completes and isHome
     * returns false until then.
     */
    private String currentUrl;
    /**
     * Swipe state: x is where an edge touch started and back says a back-swipe is still armed for
     * the current gesture.
     */
    private float x;
    private boolean back = false;
    /**
     * Filled from the web payload by the toShare handler and handed to the share dialog.
     */
    String shareUrl,shareTitle,description,shareImage;
    public SunPoliticsPage(Context act) {
        super(act);

    }

    /**
     * Replaces the default portal address, which then also becomes the reference for the home and
     * portal checks.
     */
    public SunPoliticsPage(Context act, String url) {
        super(act);
        this.url = url;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_page_sun_politics, null);
        // Paired with unRegisterItemState in onDestroy, so the listener lives exactly as long as
        // this page.
        LoginListenManager.registerItemState(this);
        webView = view.findViewById(R.id.webView);
        tvTitle = view.findViewById(R.id.tv_title);
        titleGroup = view.findViewById(R.id.title_group);
        barImg = view.findViewById(R.id.bar_img);
        // Sizes the spacer view to the status bar height so the title area starts below it.
        barImg.getLayoutParams().height = ScreenUtils.getStatusBarHeight(act);
        return view;
    }

    @Override
    public void initData() {

        new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()).split("-");
        WebSettings webSettings = webView.getSettings();

        // Mixed content modes exist only from Lollipop on; older versions keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setNeedInitialFocus(true);
        //滚动条样式
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        //隐藏滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        //设置不支持缩放
        webSettings.setSupportZoom(false);

        //设置字体编码
        webSettings.setDefaultTextEncodingName("UTF-8");

        //设置加载图片
        webSettings.setBlockNetworkImage(false);
        // Appends a fixed suffix to the WebView's own user agent, so every request from this view
        // carries it.
        String newUA = webView.getSettings().getUserAgentString()+"/zonglan6756";
        webView.getSettings().setUserAgentString(newUA);
        webView.setCutstomWebViewClientListener(new BridgeWebView.CustomWebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Keeps the address of the last finished load for isHome.
                currentUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }

            // These openFileChooser overloads carry no @Override because older WebView versions
            // look them up by name; both store a single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                // Returning true tells the WebView that the stored callback will be answered
                // later.
                return true;
            }
        });
        webView.loadUrl(url);
        // Three outcomes: logged out opens the login dialog, logged in without a mobile number
        // opens phone binding with request code 9, otherwise the token is sent. The bridge
        // callback is left unused here; the token arrives through a separate h5SendAppToken call.
        webView.registerHandler("h5GetApptoken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(ctx);
                    return;
                }
                UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                if (userInfo == null || CommonAppUtil.isEmpty(userInfo.getMobile())) {
                    ARouter.getInstance().build("/module_mine/BindPhoneActivity").navigation(act,9);
                    return;
                }
                sendTokenToWeb();
            }
        });
        // Uses the same route and request code 9 as the token path above.
        webView.registerHandler("bindPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ARouter.getInstance().build("/module_mine/BindPhoneActivity").navigation(act,9);
            }
        });

        // Expects JSON with shareUrl, shareTitle and shareDes, and optionally shareImg. For
        // example {"shareUrl":"u","shareTitle":"t","shareDes":"d"} gives an empty shareImg from
        // optString, so the fallback image is used and the dialog opens.
        webView.registerHandler("toShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("getMarketUrl", "data: " + data);
                try {
                    JSONObject object = new JSONObject(data);
                   shareUrl = object.getString("shareUrl");
                    shareTitle = object.getString("shareTitle");
                    description = object.getString("shareDes");
                    shareImage = object.optString("shareImg");

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Clearing shareUrl on a parse error keeps the dialog below from opening.
                    shareUrl = "";
                }
                if (CommonAppUtil.isEmpty(shareImage)){
                    shareImage="http://cdn.example/1631931427815.jpg";
                }
                Log.i("getMarketUrl", "shareUrl: " + shareUrl);
                if (!CommonAppUtil.isEmpty(shareUrl)) {
                    // Relay type "3" with most menu entries hidden; only the share targets stay,
                    // with Qzone kept visible.
                    new IAlertShareDialog.Builder(act)
                            .setRelayType("3")
                            .setIsHideMenu(true)
                            .setIsHideQzone(false)
                            .setIsHideFontSize(true)
                            .setIsHideReport(true)
                            .setIsHideSub(true)
                            .setIsHideCreateImg(true)
                            .setIsHideNewsScreenShot(true)
                            .setShareImgUrl(shareImage)
                            .setShareImg(shareImage)
                            .setShare(shareTitle, shareUrl, description)
                            .create().show();
                }
            }
        });
        webView.registerHandler("goToInfoPost", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ARouter.getInstance().build("/module_intelligence/InformationPostPageActivity").navigation();
            }
        });
        // Opens a native column page: column 16 here and column 17 below, both in channel 1460.
        webView.registerHandler("goToJzdc", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ARouter.getInstance().build("/module_home/ColumnDetailActivity")
                        .withString("columnId","16")
                        .withString("channelId","1460")
                        .navigation();
            }
        });
        webView.registerHandler("goToYgbb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ARouter.getInstance().build("/module_home/ColumnDetailActivity")
                        .withString("columnId","17")
                        .withString("channelId","1460")
                        .navigation();
            }
        });
        // Leaving is signalled over EventBus with code 2 rather than by WebView history; the data
        // is only logged.
        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("ActivityReport", "data: " + data);
                EventBus.getDefault().post(new SunPoliticsEvent(2));
            }
        });

        // Example: a touch down at x=30 is consumed and arms back. A move to x=140 gives a
        // difference of 110, which is more than 100, so one history step is taken and back is
        // disarmed until the next down. A down at x=80 is passed on to the WebView and leaves back
        // false.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (event.getX() < 50) {
                            x = event.getX();
                            back = true;
                            return true;
                        } else {
                            back = false;
                            return false;
                        }
                    case MotionEvent.ACTION_MOVE:
                        if (back && event.getX() - x > 100) {
                            back = false;
                            if (webView.canGoBack()) {
                                webView.goBack();
                            }
                        }
                        break;
                }
                // Moves always return false so the WebView still scrolls during the gesture.
                return false;
            }
        });
    }

    @Override
    protected void disposeClick(View view) {

    }

    /**
     * Asks for any openable content type with multiple selection allowed, through a chooser
     * started on the host activity with request code 33.
     */
    private void openImageChooserActivity() {
        Log.e("~~~~~~~~~~~~~~~~~~", "openImageChooserActivity: ");
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        act.startActivityForResult(
                Intent.createChooser(i, "Image Chooser"),
                33
        );
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginListenManager.unRegisterItemState(this);
    }

    @Override
    public void onUserLoinChanged(String s) {

    }

    /**
     * Runs the same mobile-number check as h5GetApptoken but does nothing when the change is a
     * logout.
     */
    @Override
    public void onUserLoginChanged() {
        if (CommonAppUtil.isLogin()) {
            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
            if (userInfo == null || CommonAppUtil.isEmpty(userInfo.getMobile())) {
                ARouter.getInstance().build("/module_mine/BindPhoneActivity").navigation(act,9);
                return;
            }
            sendTokenToWeb();
        }
    }

    /**
     * Exact string comparison, so url ending in #/home against a finished page ending in #/detail
     * returns false.
     */
    public boolean isHome() {
        if (currentUrl != null) {
            return currentUrl.equals(url);
        }
        return false;
    }

    /**
     * Compares only scheme and host, case-insensitively, ignoring path and fragment. A page on the
     * same host with different letter case matches; http against https does not. A page without a
     * host fails because equalsIgnoreCase(null) is false.
     */
    private boolean isPortalPage() {
        String pageUrl = webView.getUrl();
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri home = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        String homeHost = home.getHost();
        String homeScheme = home.getScheme();
        return homeHost != null && homeScheme != null
                && homeHost.equalsIgnoreCase(page.getHost())
                && homeScheme.equalsIgnoreCase(page.getScheme());
    }

    /**
     * Silently skips when the WebView has moved off the portal's scheme and host. The payload is
     * {"token": ...}, the reply is only logged, and any failure while building or sending it is
     * printed and ignored.
     */
    private void sendTokenToWeb() {
        if (!isPortalPage()) {
            return;
        }
        Log.i("h5SendAppToken", "send token");
        try {
            JSONObject object = new JSONObject();
            object.put("token", MyApplication.getUserToken());
            webView.callHandler("h5SendAppToken", object.toString(), new CallBackFunction() {

                @Override
                public void onCallBack(String data) {
                    Log.i("h5SendAppToken", "" + data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the bound number from the phone_num extra, stores it on the cached user info and then
     * retries sending the token.
     */
    public void onBindPhoneResult(Intent data) {
        String phone = data.getStringExtra("phone_num");
        MyApplication.getInstance().getUserInfo().setMobile(phone);
        sendTokenToWeb();
    }

    /**
     * Returns true only when a history step was taken, so a caller can treat the back press as
     * handled.
     */
    public boolean goBack() {

        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Callback from onShowFileChooser, which takes an array of Uris; uploadMessage below holds the
     * single-Uri callback from the openFileChooser overloads.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;
    public ValueCallback<Uri> uploadMessage;
}
