/*
 * A shop web page is shown in an in-app browser inside this fragment, and the shop's login is
 * bridged to the app's own account. The view is set up first. Then browser events are subscribed,
 * and the page comes from a "key_url" argument or a default address. When the shop asks for a
 * login, the app token either starts a server call or the login screen opens. That server call
 * returns an open id for YouzanSDK.yzlogin, and the token it yields is synced into the browser.
 * Activity results are split by request code between the login screen and the file chooser.
 */
package com.project.module_mine.user.youzan.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Mine2Service;
import com.project.common.http.util.HttpUtil;
import com.project.module_mine.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.YzLoginCallback;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsChangePullRefreshEvent;
import com.youzan.androidsdk.event.AbsCheckAuthMobileEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsCustomEvent;
import com.youzan.androidsdk.event.AbsPaymentFinishedEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdk.model.refresh.RefreshChangeModel;
import com.youzan.androidsdk.model.trade.TradePayFinishedModel;
import com.youzan.androidsdkx5.YouzanBrowser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The browser, the pull-to-refresh layout and the title are shared by all the event callbacks, so
 * they must be set before any event fires.
 */
public class YouzanFragment
        extends WebViewFragment
        implements SwipeRefreshLayout.OnRefreshListener
{

    private YouzanBrowser mView;
    private SwipeRefreshLayout mRefreshLayout;
    TextView tv_title;

    /**
     * Request code of login
     */
    private static final int CODE_REQUEST_LOGIN = 1<<12;

    /**
     * setupViews must run before setupYouzan because it assigns mView, which every subscription
     * uses.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
        setupYouzan();
        String mUrl = "https://shop.example/wscshop/showcase/homepage?kdt_id=KDT_ID";
        // A "key_url" argument replaces the default shop address, so callers can open any shop
        // page.
        if(getArguments()!=null&&getArguments().containsKey("key_url")){
            mUrl = getArguments().getString("key_url");
        }
        mView.loadUrl(mUrl);
    }

    /**
     * 初始化
     */
    private void setupViews(View view){
        // The browser comes from the parent fragment, which finds it by getWebViewId in the layout
        // from getLayoutId.
        mView = getWebView();
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("首页");
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.RED);
        // Pull-to-refresh stays off until a page starts loading, and onPageStarted turns it back
        // on.
        mRefreshLayout.setEnabled(false);
        mView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mRefreshLayout.setEnabled(true);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror) {
                // 证书无效时不加载页面
                sslerrorhandler.cancel();
            }
        });
    }

    /**
     * 登录
     */
    private String toLogin(boolean direct){
        // Returns the stored app token if there is one. Otherwise it returns "" and opens the
        // login screen only when direct is true.
        String token = MyApplication.getUserToken();
        if(!TextUtils.isEmpty(token)){
            return token;
        }
        if(direct) {
            ARouter.getInstance().build("/module_login/LoginActivity").navigation(getContext());
        }
        return "";
    }

    /**
     * 初始化有赞
     */
    private void setupYouzan(){

        mView.subscribe(new AbsCheckAuthMobileEvent() {
            public void call(Context context) {
                // 当店铺绑定的登录方式为手机号登录时，登录前进行一步手机号的验证时会回调此方法。
            }
        });

        // 在使用有赞 SDK 的时候。一般会要求检查用户是否登录，如果没有登录，则需要去唤起登录界面来进行登录，开发者需要在 AbsAuthEvent 中唤起用户自己的登录界面。

        mView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean isLogin) {
                // With an app token stored, the shop session is synced at once. Without one, the
                // login screen opens only if the SDK passes isLogin as true.
                if (!TextUtils.isEmpty(MyApplication.getUserToken())) {
                    // 设置会话同步信息
                    setYouzanToken();
                } else {
                    if (isLogin){
                        Postcard postcard = ARouter.getInstance().build("/module_login/LoginActivity");
                        // The route is resolved to its activity class so that
                        // startActivityForResult can be used. The result then comes back to
                        // onActivityResult with CODE_REQUEST_LOGIN.
                        LogisticsCenter.completion(postcard);
                        startActivityForResult(new Intent(getContext(), postcard.getDestination()), CODE_REQUEST_LOGIN);
                    }
                }
            }
        });

        // 开发者如果在登录时的时候还需要进行一次手机号验证，可以在此方法的回调中进行跳转
        mView.subscribe(new AbsCheckAuthMobileEvent() {
            @Override
            public void call(Context context) {
            }
        });

        // 交给有赞SDK选择文件、照片，结果在 onActivityResult 中返回。
        mView.subscribe(new AbsChooserEvent() {
            @Override
            public void call(Context context, Intent intent, int requestCode)
                throws ActivityNotFoundException {
                // The SDK's own request code is passed through, so the chosen file comes back to
                // onActivityResult's else branch and is handed to receiveFile.
                startActivityForResult(intent, requestCode);
            }
        });
        // 此监听方法会监听店铺是否滑动到最顶部。开发者可以在监听中的方法中进行处理。
        mView.subscribe(new AbsChangePullRefreshEvent() {
            @Override
            public void call(@Nullable RefreshChangeModel refreshChangeModel) {
                // A null model or a null enable flag leaves the refresh layout as it is.
                if (refreshChangeModel != null && refreshChangeModel.getEnable() != null) {
                    mRefreshLayout.setEnabled(refreshChangeModel.getEnable());
                }
            }
        });

        // 有赞sdk 开始加载网页，结束加载网页
        mView.subscribe(new AbsStateEvent() {
            @Override
            public void call(Context context) {
                // When the SDK reports a load state, the page title is copied into the header and
                // any refresh spinner stops.
                tv_title.setText(mView.getTitle());
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setEnabled(true);
            }
        });

        // 这边支持开发者做一个 JS Bridge 的功能，方便 JS 调原生的功能。
        mView.subscribe(new AbsCustomEvent() {
            @Override
            public void callAction(@NonNull Context context, @NonNull String action, @NonNull String params) {
                // Only "openHome" is handled. Its params must be JSON, and a nested "params"
                // object may hold "test". For example, {"params":{"test":"a"}} shows the toast
                // "test:a". JSON that cannot be parsed is rethrown as a RuntimeException.
                switch (action) {
                    case "openHome":
                    //打开自己实现的首页
                        try {
                            JSONObject jsonObject = new JSONObject(params);
                            JSONObject jsonObjectParams = jsonObject.optJSONObject("params");
                            String test = jsonObjectParams == null ? "" : jsonObjectParams.optString("test");
                            Toast.makeText(getActivity(), "test:" + test, Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    default:
                }
            }
        });

        // 有赞微页面中使用了系统分享功能,这里接入如下。
        mView.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel shareInfo) {
                final Intent shareIntent = new Intent();
                String shareText = shareInfo.getDesc() + shareInfo.getLink();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,shareInfo.getTitle());
                // The share chooser is started as a new task with plain text.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            }
        });

        // 支付完成监听
        mView.subscribe(new AbsPaymentFinishedEvent() {
            @Override
            public void call(Context context, TradePayFinishedModel tradePayFinished) {

            }
        });
    }

    /**
     * 设置会话同步信息
     */
    private void setYouzanToken(){
        // The request body is an empty JSON object, so the server has to tell who the user is from
        // the request itself.
        JSONObject loginInfo = new JSONObject();
        HttpManagerUtil.Builder builder1 = new HttpManagerUtil.Builder(getContext());
        builder1.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String method) {
                Log.i("youzanLogin", "login response received");
                try {
                    // The "data" field is itself a JSON string, so it is parsed a second time. A
                    // missing "data", cookieKey, cookieValue or yzOpenId throws JSONException,
                    // which is printed, and then no session is synced.
                    String data = jsonObject.getString("data");
                    JSONObject jsonObject0 = new JSONObject(data);
                    final String cookieKey =jsonObject0.getString("cookieKey");
                    final String cookieValue =jsonObject0.getString("cookieValue");
                    String yzOpenId =jsonObject0.getString("yzOpenId");
                    final YouzanToken token = new YouzanToken();
                    token.setCookieKey(cookieKey);
                    token.setCookieValue(cookieValue);
                    MyApplication.getInstance().getUserInfo();
                    // The shop login uses only the yzOpenId from the server, with the other fields
                    // as empty strings and "0".
                    YouzanSDK.yzlogin(yzOpenId, "",
                            "",
                            "", "0",
                            new YzLoginCallback() {
                        @Override
                        public void onSuccess(YouzanToken youzanToken) {
                            // The sync is posted to the browser view, so it runs on the thread
                            // that owns that view whatever thread the callback came on.
                            mView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mView.sync(youzanToken);
                                }
                            });
                        }

                        @Override
                        public void onFail(String s) {

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String method) {
                // Failures from the next listener and from the error listener are both only
                // logged, which leaves the browser without a synced session.
                Log.i("youzanLogin", e.getMessage()+", url: "+method);
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String url) {
                Log.i("youzanLogin", e.getMessage()+", url: "+url);
            }
        }).create().excute(HttpManagerUtil.createMSService(Mine2Service.class).youzanLogin(HttpUtil.getRequestBody(loginInfo)));
    }

    @Override
    protected int getWebViewId() {
        return R.id.view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youzan;
    }

    @Override
    public boolean onBackPressed() {
        // Back first steps back through the browser history. The return value tells the host
        // whether back was used up here.
        return getWebView().pageGoBack();
    }

    @Override
    public void onRefresh() {
        // 仅仅为了刷新当前web
        mView.reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login code, 1<<12 = 4096, sets the login result apart. Every other request code is
        // treated as a file chooser result.
        if (CODE_REQUEST_LOGIN == requestCode){
            // A stored app token after the login request syncs the shop session. Without one, the
            // SDK is told that no login happened.
            if (!TextUtils.isEmpty(MyApplication.getUserToken())) {
                setYouzanToken();
            } else {
                // 没有登录，通知有赞 SDK
                mView.syncNot();
            }
        }else {
            // The chooser result goes back to the SDK, which takes care of the chosen file.
            mView.receiveFile(requestCode, data);
        }
    }
}
