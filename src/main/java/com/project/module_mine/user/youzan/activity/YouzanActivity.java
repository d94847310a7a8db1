/*
 * Shows a web storefront inside an X5 browser view and connects the page's events to the app's
 * login, file picking and share panel. The page is the URL from the intent, or a default homepage.
 * When the page asks for auth, setYouzanToken calls the backend and runs the SDK login. It then
 * syncs the returned token into the view and loads an authorization page. When authorization
 * succeeds, the store URL is reloaded and the clearHistory flag makes the following onPageFinished
 * wipe the back history. Login changes reported by LoginListenManager either re-sync the token or
 * call syncNot on the view.
 */
package com.project.module_mine.user.youzan.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Mine2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.http.util.LogUtil;
import com.project.common.obj.UserInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.module_mine.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.YzLoginCallback;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsAuthorizationErrorEvent;
import com.youzan.androidsdk.event.AbsAuthorizationSuccessEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdkx5.YouzanBrowser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有赞商城
 */
@Route(path = "/module_mine/YouzanActivity")
public class YouzanActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoginListenManager.OnLoginChangeListener {
    /**
     * Intent extra keys. The URL extra picks the page to open. The title extra, when present,
     * replaces every page title in the header and in shares.
     */
    public final static String YOUZAN_URL_KEY = "key_url";
    public final static String YOUZAN_TITLE_KEY = "youzan_title";

    private YouzanBrowser mYouzanView;
    /**
     * Header title, also used by shareYouzan. It is updated only with non-null values, so it stays
     * a non-null String.
     */
    private String youzanTitleStr = "";
    private String youzanUrl = "";
    /**
     * Null when the extra is absent. TextUtils.isEmpty treats null and "" alike, so both mean "use
     * the page title".
     */
    private String shareTitleStr = "";
    private ProgressBar mProgressBar;
    private SwipeRefreshLayout mRefreshLayout;
    private ImageButton youzan_back_btn;
    private TextView youzan_title_text;
    private LinearLayout contentLayout;

    /**
     * Activity results carrying this request code are not forwarded to the browser in
     * onActivityResult.
     */
    private final static int CODE_REQUEST_LOGIN = 0x1000;


    /**
     * 清除历史记录状态
     */
    private boolean clearHistory = false;

    /**
     * setupViews must run before setupYouzan, because the latter attaches clients to mYouzanView,
     * which setupViews looks up. Both run before loadUrl so the first load already reports
     * progress, titles and events.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_youzan);
        LoginListenManager.registerItemState(this);
        setupViews();
        setupYouzan();
        contentLayout = findViewById(R.id.contentLayout);
        findViewById(R.id.share_btn).setOnClickListener(this);
        youzanUrl = getIntent().getStringExtra(YOUZAN_URL_KEY);
        shareTitleStr = getIntent().getStringExtra(YOUZAN_TITLE_KEY);
        // A missing or empty URL extra falls back to the default homepage.
        if (TextUtils.isEmpty(youzanUrl)) {
            youzanUrl = "https://shop.example/wscshop/showcase/homepage?kdt_id=YOUR_KDT_ID";
        }
        mYouzanView.loadUrl(youzanUrl);
    }


    @Override
    protected void onDestroy() {
        // Unregistering removes this activity from LoginListenManager. Destroying releases the
        // browser view.
        super.onDestroy();
        LoginListenManager.unRegisterItemState(this);
        mYouzanView.destroy();
    }

    /**
     * 设置界面
     */
    private void setupViews() {
        youzan_back_btn = findViewById(R.id.youzan_back_btn);
        youzan_title_text = findViewById(R.id.youzan_title_text);
        mProgressBar = findViewById(R.id.youzan_progreess_bar);
        mYouzanView = findViewById(R.id.view);
        // 刷新布局
        mRefreshLayout = findViewById(R.id.swipe);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(
                Color.BLUE,
                Color.RED);
        // Pull-to-refresh stays off until the first AbsStateEvent enables it.
        mRefreshLayout.setEnabled(false);
        youzan_back_btn.setOnClickListener(this);
    }


    /**
     * 配置有赞商城
     */
    private void setupYouzan() {
        mYouzanView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);


            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书错误时停止加载
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The flag is reset first so only the load that followed authorization clears
                // history. Clearing after the finish leaves the freshly loaded store page as the
                // current entry, so back no longer returns to the authorization steps.
                if (clearHistory) {
                    clearHistory = false;//重置清除状态
                    mYouzanView.clearHistory();
                }
                super.onPageFinished(view, url);
            }
        });


        mYouzanView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // A passed-in title always wins. Otherwise a null page title keeps the previous
                // header text.
                if (!TextUtils.isEmpty(shareTitleStr)) {//传入了标题时优先使用
                    youzanTitleStr = shareTitleStr;
                    youzan_title_text.setText(youzanTitleStr);
                } else {
                    if (null != title) {
                        youzanTitleStr = title;
                        youzan_title_text.setText(title);
                    }
                }

            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // For example, 40 shows the bar at 40, and 100 hides it until the next load drives
                // it below 100 again.
                if (newProgress < 100) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

        });



        // 登录事件
        mYouzanView.subscribe(new AbsAuthEvent() {
            // forceRefresh is passed through unchanged. When the user is logged out, true opens
            // the login dialog and false does nothing.
            @Override
            public void call(Context context, boolean forceRefresh) {

                setYouzanToken(forceRefresh);

            }
        });
        // 文件选择事件
        mYouzanView.subscribe(new AbsChooserEvent() {
            @Override
            public void call(Context context, Intent chooserIntent, int requestCode) throws ActivityNotFoundException {


                // The chosen file comes back through onActivityResult, which hands it to
                // receiveFile with the same request code.
                startActivityForResult(chooserIntent, requestCode);
            }
        });

        //页面加载状态变化
        mYouzanView.subscribe(new AbsStateEvent() {
            @Override
            public void call(Context domain) {
                // A state change stops the refresh spinner started by onRefresh and enables
                // pull-to-refresh from then on.
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setEnabled(true);
            }
        });

        //分享事件，唤起app内的分享面板

        mYouzanView.subscribe(new AbsShareEvent() {


            @Override
            public void call(Context context, final GoodsShareModel goodsShareModel) {
                String str = goodsShareModel.getDesc() + goodsShareModel.getLink();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, str);
                intent.putExtra(Intent.EXTRA_SUBJECT, goodsShareModel.getTitle());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                // Opens the app's share panel with the product title, description, link and image
                // from the page.
                toShare(goodsShareModel.getTitle(), goodsShareModel.getDesc(), goodsShareModel.getLink(), goodsShareModel.getImgUrl());
            }
        });
        //授权成功事件
        mYouzanView.subscribe(new AbsAuthorizationSuccessEvent() {
            @Override
            public void call(Context context) {
                LogUtil.e("YouZanPaperPage", "授权成功");
                // The flag is set before loadUrl so the onPageFinished of this very reload sees
                // it.
                clearHistory = true;
                mYouzanView.loadUrl(youzanUrl);
            }
        });
        //授权错误事件
        mYouzanView.subscribe(new AbsAuthorizationErrorEvent() {
            @Override
            public void call(Context context, int i, String s) {
                LogUtil.e("YouZanPaperPage", i + " 授权失败-" + s);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The spinner this starts is stopped by the AbsStateEvent handler, not here.
        mYouzanView.reload();
    }

    /**
     * 登录有赞并同步 token；未登录app时按需弹出登录框
     *
     * @param forceRefresh 未登录时是否弹出登录框
     */
    private void setYouzanToken(boolean forceRefresh) {
        //先判断是否已经登录app
        if (TextUtils.isEmpty(MyApplication.getUserToken())) {
            //进行登录操作
            if (forceRefresh) {
                CommonAppUtil.showLoginDialog(this);
            }
            return;
        }
        JSONObject body = new JSONObject();
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String s) {
                        Log.i("youzanLogin", "response received");
                        try {
                            // getString throws JSONException if "data", cookieKey, cookieValue or
                            // yzOpenId is missing. The catch below then skips the SDK login
                            // entirely.
                            String data = jsonObject.getString("data");
                            JSONObject dataObj = new JSONObject(data);
                            String cookieKey = dataObj.getString("cookieKey");
                            String cookieValue = dataObj.getString("cookieValue");
                            String yzOpenId = dataObj.getString("yzOpenId");
                            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                            // Logs into the SDK with the app user's id, avatar and nickname. Empty
                            // strings fill the other two arguments.
                            YouzanSDK.yzlogin(userInfo.getUserid(), userInfo.getHeadImg(), "",
                                    userInfo.getNickname(), "", new YzLoginCallback() {
                                        @Override
                                        public void onSuccess(final YouzanToken token) {
                                            // post queues the work on the view's UI thread, where
                                            // WebView calls belong. Syncing the token first lets
                                            // the authorization page see the login. Its success
                                            // event then reloads the store URL.
                                            mYouzanView.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mYouzanView.sync(token);
                                                    mYouzanView.loadUrl("https://passport.youzan.com/authorization?kdtId=YOUR_KDT_ID");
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
                    public void onError(Exception e, String s) {
                        // Both error paths only log, so a failed backend call leaves the page
                        // unauthenticated with no message to the user.
                        Log.i("youzanLogin", e.getMessage() + ", url: " + s);
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String s) {
                        Log.i("youzanLogin", e.getMessage() + ", url: " + s);
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(Mine2Service.class)
                        .youzanLogin(HttpUtil.getRequestBody(body)));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result except CODE_REQUEST_LOGIN is treated as a file-chooser result for the
        // browser.
        if (CODE_REQUEST_LOGIN != requestCode) {
            mYouzanView.receiveFile(requestCode, data);
        }
    }

    /**
     * onclick回调
     *
     * @param v 被点击的view
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Behaves like onBackPressed: it steps back through page history first and only closes the
        // screen when there is none.
        if (id == R.id.youzan_back_btn) {//返回键
            if (mYouzanView.canGoBack()) {
                mYouzanView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.share_btn) {//分享按钮
            // Offline taps show a toast instead of opening the share panel.
            if (CommonAppUtil.isNetworkConnected(this)) {
                shareYouzan();
            } else {
                ToastTool.showToast(getString(R.string.network_fail_info));
            }
        }
    }

    /**
     * Shares the URL currently shown, not the original youzanUrl. The title is the passed-in title
     * if given, else the last page title. For example, an empty extra and a page titled "Shop"
     * share as "Shop".
     */
    private void shareYouzan() {
        if (!CommonAppUtil.isNetworkConnected(getApplicationContext())) {
            ToastTool.showToast(getString(R.string.network_fail_info));
            return;
        }
        if (!TextUtils.isEmpty(shareTitleStr)) {
            youzanTitleStr = shareTitleStr;
        }
        String shareUrl = mYouzanView.getUrl();
        toShare(youzanTitleStr, "来自示例资讯应用", shareUrl, "");
    }

    /**
     * title + "" always yields a String, turning a null title into the text "null".
     */
    private void toShare(String title, String content, String url, String shareImg) {
        new IAlertShareDialog.Builder(this)
                .setRelayType("0")
                .setIsHideMenu(true)
                .setIsHideQzone(true)
                .setIsHideFontSize(false)
                .setIsHideReport(false)
                .setIsHideSub(true)
                .setIsHideCreateImg(true)
                .setIsHideNewsScreenShot(true)
                .setShareImgUrl(shareImg)
                .setShare(title + "", url, content)
                .create()
                .show();
    }


    @Override
    public void onUserLoinChanged(String reason) {

    }

    @Override
    public void onUserLoginChanged() {
        // After a login, the token is re-synced silently with forceRefresh false, so no dialog
        // appears. After a logout, syncNot is called on the view.
        if (CommonAppUtil.isLogin()) {
            setYouzanToken(false);
        } else {
            mYouzanView.syncNot();
        }
    }

    @Override
    public void onBackPressed() {
        //网页可后退时先后退
        if (mYouzanView.canGoBack()) {
            mYouzanView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
