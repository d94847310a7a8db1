/*
 * Hosts a shop web page in a browser view with pull-to-refresh, a title and a back button, and
 * connects the page's SDK events to app login, sharing and UI state. initView inflates the layout,
 * wires the views and subscribes to the SDK events, and initData then loads the home address. That
 * address comes from the in-memory app config, else from the saved config JSON, else from the
 * fixed default. When the page asks for authorization, setYouzanToken calls the backend, logs into
 * the SDK, syncs the token into the browser and opens the authorization page; on success the home
 * address is reloaded and its history cleared. The url, isToLogin and clearHistory fields carry
 * state between these callbacks and the EventBus token events.
 */
package com.project.module_mine.user.youzan.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.config.AppConfig;
import com.project.common.config.AppConfigTypeConst;
import com.project.common.config.AppConfigTypeListenerManager;
import com.project.common.eventObj.UpdateTokenEvent;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Mine2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.http.util.LogUtil;
import com.project.common.obj.UserInfo;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.JsonUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.module_mine.R;
import com.project.module_mine.user.youzan.config.YouZanConfig;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.YzLoginCallback;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsAuthorizationErrorEvent;
import com.youzan.androidsdk.event.AbsAuthorizationSuccessEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class YouZanPaperPage extends BasePage implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Browser that most methods use without a null check, so they must run after initView and
     * before onDestroy, which nulls it.
     */
    private YouzanBrowser mView;
    /**
     * Starts disabled. It is enabled when a page starts loading, on each state event, or when the
     * page's own pull-refresh event allows it.
     */
    private SwipeRefreshLayout        mRefreshLayout;
    ImageButton btn_back;
    TextView tv_title;

    /**
     * Set when the page requested authorization but the app had no token. updateToken then retries
     * login once a token arrives. It is cleared only in initView.
     */
    private boolean isToLogin;

    /**
     * Home address currently shown. Empty means nothing has been loaded yet, which is the only
     * case in which loadSy acts.
     */
    private String url = "";
    /**
     * One-shot flag, set on authorization success, so that the next finished page wipes the back
     * stack and becomes the root.
     */
    private boolean clearHistory = false;
    private static final int CODE_REQUEST_LOGIN = 0x1000;

    public YouZanPaperPage(Context ctx){
        super(ctx);
        // EventBus throws if the same subscriber registers twice, so the guard keeps a second
        // construction path from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void disposeClick(View v) {

    }

    @Override
    protected View initView(LayoutInflater inflater) {
        // If initView runs again, the old browser is destroyed before the newly inflated one
        // replaces it.
        if (mView!=null){
            mView.destroy();
        }
        isToLogin = false;
        View root = inflater.inflate(R.layout.layout_page_youzan_view, null);
        setupViews(root);
        setupYouzan();
        // Re-points the browser when the app config changes to a different home address. It acts
        // only once url is non-empty, so it never preempts the first load in loadSy.
        AppConfigTypeListenerManager.addListener(new AppConfigTypeListenerManager.OnAppConfigChange() {
            @Override
            public void onChange() {
                AppConfig config= MyApplication.getInstance().getAppConfig();
                if (config!=null&&!TextUtils.isEmpty(url)){
                    if (!TextUtils.isEmpty(config.getYouzanhome())&&!config.getYouzanhome().equals(url)){
                        url = config.getYouzanhome();
                        mView.loadUrl(url);
                        // The new home page is a root, so there is nothing to go back to.
                        btn_back.setVisibility(View.GONE);
                    }
                }
            }
        });
        appConfig(mView, AppConfigTypeConst.SUB_BLACK_3);
        return root;
    }

    @Override
    public void initData() {
        MyApplication.getUserToken();
        loadSy();
    }

    /**
     * 加载首页地址
     */
    private void loadSy(){
        // Example: in-memory config is null and the saved JSON has a home address "X", so url
        // becomes "X". If both are absent or empty, the default from YouZanConfig stays.
        if (TextUtils.isEmpty(url)){
            url = YouZanConfig.KEY_URL;
            AppConfig config= MyApplication.getInstance().getAppConfig();
            if (config!=null){
                if (!TextUtils.isEmpty(config.getYouzanhome())){
                    url = config.getYouzanhome();
                }
            }else {
                // Falls back to the cached config JSON when the in-memory config is not loaded
                // yet. A parse failure is swallowed and keeps the previous choice.
                String d= SharePrefUtil.getString(ctx,"APP_CONFIG","");
                if (!TextUtils.isEmpty(d)){
                    try {
                        AppConfig config2 = JsonUtils.json2Obj(d, AppConfig.class);
                        if (config2!=null){
                            if (!TextUtils.isEmpty(config2.getYouzanhome())){
                                url = config2.getYouzanhome();
                            }
                        }
                    }catch (Exception e){
                    }
                }
            }
            // Loaded only on this first pass; the back button is hidden because this is the first
            // page.
            mView.loadUrl(url);
            btn_back.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateToken(UpdateTokenEvent event) {
        Log.e("ShopPaperPage", "updateToken --");
        // Type 2 empties url so the next initData reloads home. Other types retry the SDK login
        // only when an earlier authorization was deferred for lack of a token.
        if (event.type == 2) {
            url = "";
        } else {
            if (isToLogin) {
                // switchAccount is false here, so no login dialog is shown on the retry.
                setYouzanToken(false);
            }
        }
    }

    /**
     * 初始化view
     * @param root
     */
    private void setupViews(View root){
        mView = root.findViewById(R.id.view);
        mRefreshLayout = root.findViewById(R.id.swipe);
        tv_title=root.findViewById(R.id.tv_title);
        btn_back=root.findViewById(R.id.btn_back);
        // Back taps are routed through this page's onClick override.
        btn_back.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE,Color.RED);
        // Disabled until a page starts loading, so pulling on an empty view does nothing.
        mRefreshLayout.setEnabled(false);

        mView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                mRefreshLayout.setEnabled(true);
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }



            @Override
            public void onPageFinished(WebView webView, String s) {
                // The flag is consumed here, so only the page loaded right after authorization
                // success clears history.
                if (clearHistory){
                    clearHistory = false;
                    mView.clearHistory();
                }
                super.onPageFinished(webView, s);
            }
        });
    }

    /**
     * 初始化有赞
     */
    private void setupYouzan(){
        // The SDK asks the app to log in; switchAccount decides whether a login dialog may appear.
        mView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean switchAccount) {
                setYouzanToken(switchAccount);
            }
        });
        mView.subscribe(new AbsCheckAuthMobileEvent() {
        }); // 校验员工手机号
        mView.subscribe(new AbsChooserEvent() {
            @Override
            public void call(Context context, Intent intent, int i) throws ActivityNotFoundException {
            }
        }); // 文件选择
        // 用于动态控制下拉刷新状态
        mView.subscribe(new AbsChangePullRefreshEvent() {
            @Override
            public void call(@Nullable RefreshChangeModel model) {
                // A null model or a null enable value leaves the refresh state unchanged.
                if (model != null && model.getEnable() != null) {
                    mRefreshLayout.setEnabled(model.getEnable());
                }
            }
        });
        mView.subscribe(new AbsStateEvent() {
            @Override
            public void call(Context context) {
                // Keeps the title and back button in step with the page's own history and stops
                // any refresh spinner started by onRefresh.
                tv_title.setText(mView.getTitle());
                if (mView.pageCanGoBack()){
                    btn_back.setVisibility(View.VISIBLE);
                }else {
                    btn_back.setVisibility(View.GONE);
                }
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setEnabled(true);
            }
        }); // 页面标题文字(返回/跳转/标题)更改

        mView.subscribe(new AbsCustomEvent() {
            @Override
             public void callAction(@NonNull Context context,
                                    @NonNull String action,
                                    @NonNull String params) { // 自定义动作
                // Only the "openHome" action is handled; any other action is ignored.
                switch (action) {
                    case "openHome": {
                        // 解析
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(params);
                            JSONObject param = jsonObject.optJSONObject("params");
                            String test = param.optString("test");
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                        // 其中`openHome`是一个自定义动作,
                        // params是一个json格式的字符串
                        break;
                    }
                }
            }
        });
        mView.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel goodsShareModel) {
                String shareText = goodsShareModel.getDesc() + goodsShareModel.getLink();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.putExtra(Intent.EXTRA_SUBJECT, goodsShareModel.getTitle());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                // Sharing goes through the app's share dialog using the goods title, description,
                // link and image.
                toShare(goodsShareModel.getTitle(),goodsShareModel.getDesc(),goodsShareModel.getLink(),goodsShareModel.getImgUrl());
            }
        });
        mView.subscribe(new AbsPaymentFinishedEvent() {
            @Override
            public void call(Context context, TradePayFinishedModel tradePayFinishedModel) {
            }
        }); // 支付完成
        mView.subscribe(new AbsAuthorizationSuccessEvent() {
            @Override
            public void call(Context context) {
                LogUtil.e("YouZanPaperPage","授权成功");
                // Set before loadUrl so this load's onPageFinished clears history, leaving the
                // home page as the only entry.
                clearHistory = true;
                mView.loadUrl(url);
                btn_back.setVisibility(View.GONE);
            }
        });
        mView.subscribe(new AbsAuthorizationErrorEvent() {
            @Override
            public void call(Context context, int code, String message) {
                // code是状态码
                // message是错误描述
                LogUtil.e("YouZanPaperPage",code+" 授权失败-"+message);
            }
        });
    }

    /**
     * 登录有赞
     */
    private void setYouzanToken(boolean switchAccount){
        // Without an app token, login is remembered as pending. The login dialog appears only when
        // the SDK asked with switchAccount true; otherwise the retry waits for an
        // UpdateTokenEvent.
        String token = MyApplication.getUserToken();
        if (TextUtils.isEmpty(token)){
            isToLogin = true;
            if (switchAccount){
                CommonAppUtil.showLoginDialog(act);
            }
            return;
        }
        // The request body is an empty JSON object.
        JSONObject params = new JSONObject();
        new HttpManagerUtil
                .Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String url) {

                        Log.i("youzanLogin", "login response received");

                        try {
                            // The response's "data" field is itself a JSON string and is parsed a
                            // second time. A missing key throws JSONException, which aborts the
                            // login after a stack trace.
                            String data = jsonObject.getString("data");
                            JSONObject dataObj = new JSONObject(data);
                            String cookieKey = dataObj.getString("cookieKey");
                            String cookieValue = dataObj.getString("cookieValue");
                            String yzOpenId = dataObj.getString("yzOpenId");

                            // No local user info ends the flow silently, before any SDK login.
                            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                            if(userInfo==null){
                                return;
                            }

                            // 登录

                            YouzanSDK.yzlogin(userInfo.getUserid(), userInfo.getHeadImg(), "", userInfo.getNickname(), "", new YzLoginCallback() {
                                @Override
                                public void onSuccess(YouzanToken youzanToken) {
                                    // 登录成功，请在WebView线程中调用sync函数。
                                    mView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mView.sync(youzanToken);
                                            mView.loadUrl("https://passport.youzan.com/authorization?kdtId=YOUR_KDT_ID");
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
                    public void onError(Exception e, String url) {
                        Log.i("youzanLogin", e.getMessage() + ", url: " + url);
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String url) {
                        Log.i("youzanLogin", e.getMessage() + ", url: " + url);
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(Mine2Service.class).youzanLogin(HttpUtil.getRequestBody(params)));
    }


    @Override
    public void onClick(View v) {
        // Repeated taps within the fast-click window are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }

        //返回
        if(v.getId()==R.id.btn_back){
            // Navigates the page's history; button visibility is updated later by the state event.
            goBack();
            return;
        }
        super.onClick(v);
    }


    /**
     * 分享
     */
    private void toShare(String title,String desc,String url,String imgUrl){
        // Share dialog with relay type "0". Menu, Qzone, subscription, image-creation and
        // screenshot items are hidden, while font size and report stay visible.
        IAlertShareDialog.Builder builder = new IAlertShareDialog.Builder(act)
                .setRelayType("0")
                .setIsHideMenu(true)
                .setIsHideQzone(true)
                .setIsHideFontSize(false)
                .setIsHideReport(false)
                .setIsHideSub(true)
                .setIsHideCreateImg(true)
                .setIsHideNewsScreenShot(true);
        builder.setShareImgUrl(imgUrl);
        // Concatenating with "" turns a null title into the text "null" rather than passing null.
        builder.setShare( title+"",url,desc)
                .create().show();
    }



    @Override
    public void onRefresh() {
        // Reloads the current page; the spinner is stopped by the next state event.
        mView.reload(); // 刷新当前页面

    }



    @Override
    public void onPause() {
        super.onPause();
        // The browser is paused after the base page, and on resume it is resumed before it.
        mView.onPause();
    }

    @Override
    public void onResume() {
        mView.onResume();
        super.onResume();
    }


    @Override
    public void onDestroy() {
        // The null check lets onDestroy run even if the view was never created or was already
        // destroyed.
        if (mView != null) {
            mView.destroy();
            mView = null;
        }
        super.onDestroy();
        // Matches the registration made in the constructor.
        EventBus.getDefault().unregister(this);
    }

    public boolean goBack(){
        // Returns whatever the SDK reports for going back; the back-button handler ignores this
        // result.
        return mView.pageGoBack();
    }
}
