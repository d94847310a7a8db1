/*
 * Shows a topic "PK" page in a BridgeWebView and connects it to native features through a
 * JavaScript bridge. The page URL is the server front-end base plus a fixed path and the topicId
 * extra; when the user is logged in, the user token is appended as a further path segment. The
 * page reports its title, asks for the comment dialog, closing, a detail screen or a login prompt
 * through registered handlers. Comments typed in the native dialog are packed into JSON and passed
 * back to the page through the "getTopicContent" handler. A login change reloads the page with the
 * token, and the chrome client swaps in fullscreen custom views and switches orientation.
 */
package com.project.module_intelligence.infotopic.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.control.TopicChooseManager;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.util.URLUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ViewTurnHelp;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.dialog.IPushCommentsDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.activity.InformationDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this ARouter path; callers are expected to supply a "topicId" string extra,
 * which every URL below depends on.
 */
@Route(path = "/module_intelligence/TopicPKActivity")
public class TopicPKActivity extends BaseActivity implements View.OnClickListener ,LoginListenManager.OnLoginChangeListener{
    /**
     * Page title from onReceivedTitle, kept only as the share title when the page has not reported
     * one through "pkTitle".
     */
    @Deprecated
    private String contentTitle = "";
    /**
     * Last load progress seen by the chrome client, pinned to 100 once the page finishes.
     */
    private int progressValue = 0;
    private BridgeWebView webView;
    private RelativeLayout rootView;
    private RelativeLayout rl_title_bar;
    private FrameLayout webContainer;
    private LoadingControl loadingControl;
    private ProgressBar mProgressBar;
    private ImageButton btn_back;
    private TextView txt_title;
    private ImageView share_btn;
    private IPushCommentsDialog iPushCommentsDialog;
    private Context mContext;
    /**
     * Base page URL; topicId, and for logged-in users "/" plus the token, are appended to it at
     * load time.
     */
    private String TOPIC_SQUARE_URL = "";
    private InsideWebChromeClient mInsideWebChromeClient;
    private String shareUrl = "";
    private String topicId;
    private IAlertShareDialog shareDialog;
    private String shareImg;
    /**
     * Title pushed by the page through "pkTitle"; it prefixes published comments and is the
     * preferred share title.
     */
    private String topicTitle;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_topic_pk);
        // If the extra is absent, topicId is null and string concatenation puts the text "null"
        // into both URLs.
        topicId = getIntent().getStringExtra("topicId");
        // Both URLs must exist before initUI, because setUpWebView loads the page straight away.
        TOPIC_SQUARE_URL = URLUtil.getInstance().SERVER_FONT_URL + "shares/topicFile/topicSquare/";
        shareUrl = URLUtil.getInstance().SERVER_FONT_URL + "shares/topicFile/topicSquareshare/"+topicId;
        // Set before initUI, since the network checks in setUpWebView and in the reload listener
        // use it.
        mContext = this;
        this.hideTitleBar();
        this.hideSupportActionBar();
        // Paired with unRegisterItemState in onDestroy; delivers onUserLoginChanged to this
        // activity.
        LoginListenManager.registerItemState(this);
        this.initUI();
        // Runs after initUI because it needs webView and loadingControl; for a logged-in user,
        // sendTokenToPage replaces the tokenless load that setUpWebView just started.
        registerHandler();
    }

    private void initUI(){
        this.rootView = (RelativeLayout)this.findViewById(R.id.rootView);
        this.rl_title_bar = (RelativeLayout)this.findViewById(R.id.rl_title_bar);
        this.webContainer = (FrameLayout)this.findViewById(R.id.webLayout);
        this.mProgressBar = (ProgressBar)this.findViewById(R.id.web_progressbar);
        this.btn_back = (ImageButton)this.findViewById(R.id.btn_back);
        this.txt_title = (TextView)this.findViewById(R.id.txt_title);
        this.share_btn = (ImageView) this.findViewById(R.id.share_btn);
        this.btn_back.setOnClickListener(this);
        this.share_btn.setOnClickListener(this);
        this.webView=(BridgeWebView)findViewById(R.id.live_webview);
        this.txt_title.setSelected(true);
        // Retry callback for the error view: if still offline it stays failed, otherwise it hides
        // the progress bar and loads the same URL that sendTokenToPage would choose.
        this.loadingControl = new LoadingControl(this.rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if(!CommonAppUtil.isNetworkConnected(mContext)) {
                    loadingControl.fail();
                }
                else{
                    loadingControl.success();
                    mProgressBar.setProgress(0);
                    mProgressBar.setVisibility(View.GONE);
                    if(CommonAppUtil.isLogin()){
                        webView.loadUrl(TOPIC_SQUARE_URL+topicId+"/"+MyApplication.getUserToken());
                    }else{
                        webView.loadUrl(TOPIC_SQUARE_URL+topicId);
                    }
                }
            }
        });
        // Must follow the LoadingControl creation, because setUpWebView calls
        // loadingControl.fail() when offline.
        setUpWebView();
    }


    /**
     * 初始化webview
     */
    private void setUpWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript is required; the bridge handlers below only work if the page script can run.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);//启用存储
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setNeedInitialFocus(true);
        settings.setSupportZoom(true);

        webView.getSettings().setBuiltInZoomControls(false);
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setHorizontalScrollBarEnabled(false);//水平不显示
        this.webView.setHorizontalScrollbarOverlay(false);
        this.webView.setVerticalScrollBarEnabled(false);//垂直不显示


        settings.setDefaultTextEncodingName("UTF-8");
        settings.setBlockNetworkImage(false);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // setMixedContentMode exists only from API 21, so older devices keep the WebView
            // default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Fixing text zoom at 100 keeps the page layout independent of the system font-size
        // setting.
        settings.setTextZoom(100);
        this.mInsideWebChromeClient = new InsideWebChromeClient();
        webView.setWebChromeClient(this.mInsideWebChromeClient);
        // The first load never carries the token; the tokenized URL, if any, comes from
        // sendTokenToPage.
        if(!CommonAppUtil.isNetworkConnected(mContext)) {
            loadingControl.fail();
        }else {
            webView.loadUrl(TOPIC_SQUARE_URL+topicId);
        }
    }

    /**
     * Called only when the activity handles orientation changes itself instead of being recreated;
     * landscape, which the chrome client forces for custom views, goes fullscreen and hides the
     * title bar, and portrait undoes both.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if(this.rl_title_bar != null){
                    this.rl_title_bar.setVisibility(View.GONE);
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if(this.rl_title_bar != null){
                    this.rl_title_bar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public void registerHandler(){
        sendTokenToPage();
        // Expects JSON such as {"title":"..."}; malformed data or a missing key leaves the
        // previous topicTitle unchanged.
        webView.registerHandler("pkTitle", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    topicTitle = jsonObject.getString("title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // The payload is ignored; it always opens the comment dialog with the text keyboard rather
        // than the emoji one.
        webView.registerHandler("goSupport", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                speak(false);
            }
        });

        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                TopicPKActivity.this.finish();
            }
        });

        // Expects {"id":"..."} and forwards the id as the "contentid" extra; bad JSON opens
        // nothing.
        webView.registerHandler("goTopicDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    String id = new JSONObject(data).getString("id");
                    Intent intent = new Intent(TopicPKActivity.this,InformationDetailActivity.class);
                    intent.putExtra("contentid",id);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * 未登陆提示登陆
         */
        webView.registerHandler("loginAction", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                CommonAppUtil.showLoginDialog(TopicPKActivity.this);
            }
        });

        /**
         * 页面话题状态变化时同步选择状态
         */
        webView.registerHandler("senTopicStatus", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // The payload is only logged; the shared choose state is toggled whatever the page
                // sends.
                Log.i("senTopicStatuc",s.toString());
                TopicChooseManager.changeChooseState();
            }
        });

    }

    /**
     * ViewTurnHelp.turnZoom is applied to rootView while the dialog is open and undone by
     * turnDeploy in the dismiss listener, so the two always pair up.
     */
    private void speak(boolean isEmojiKeyBoard) {
        ViewTurnHelp.turnZoom(rootView);
        iPushCommentsDialog = new IPushCommentsDialog.Builder(this)
                .setEditText("写下你的想法")
                .setEmojiKeyBord(isEmojiKeyBoard)
                .setIsInformationComment(true)
                .setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ViewTurnHelp.turnDeploy(rootView);
                    }
                })
                .setSubmitListener(new IPushCommentsDialog.SubmitListener() {

                    @Override
                    public void onSubmit(String inputText) {
                        // A submit from a logged-out user shows the login dialog and the typed
                        // text is not published.
                        if (!CommonAppUtil.isLogin()){
                            CommonAppUtil.showLoginDialog(TopicPKActivity.this);
                            return;
                        }
                        publishChat(inputText);
                    }
                }).create();
        iPushCommentsDialog.show();
    }

    /**
     *     发布
     */
    private void publishChat(String content) {
        JSONObject chatContent = new JSONObject();
        try {
            // Example: topicTitle "A vs B" and content "hi" give "#A vs B#hi"; with no title only
            // "hi" is sent.
            chatContent.put("content", (TextUtils.isEmpty(topicTitle) ? "" : "#" + topicTitle + "#") + content);
            chatContent.put("user_longitude", MyApplication.getInstance().getLo());
            chatContent.put("user_latitude", MyApplication.getInstance().getLa());
            chatContent.put("user_location", MyApplication.getInstance().getCity() + MyApplication.getInstance().getStreet() + MyApplication.getInstance().getStreetNumber());
            String cityChannel = SharePrefUtil.getString(this, "city_channel", "");
            // The saved city channel is a JSON string whose "channelid" becomes city_id; with
            // nothing saved, 34 is sent. If the saved JSON lacks that key, the exception skips
            // city_id but keeps the fields already put.
            if(!CommonAppUtil.isEmpty(cityChannel)){
                JSONObject cityJson = new JSONObject(cityChannel);
                chatContent.put("city_id", cityJson.getInt("channelid"));
            }else {
                chatContent.put("city_id", 34);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }

        // The page performs the actual publish; native code only hands over the JSON, and the
        // callback result is just logged.
        webView.callHandler("getTopicContent", chatContent.toString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data)
            {
                Log.i("getTopicContent", "callback: " + data);
            }
        });
    }


    /*
     * 发送token等用户信息给网页
     */
    private void sendTokenToPage(){
        // 判断用户是否已经登录
        if(CommonAppUtil.isLogin()) {
            // Only logged-in users reach here; e.g. topicId "12" and token "abc" load base +
            // "12/abc". Logged-out users keep the current page untouched.
            if(!CommonAppUtil.isNetworkConnected(mContext)) {
                loadingControl.fail();
            }else {
                webView.loadUrl(TOPIC_SQUARE_URL + topicId + "/" + MyApplication.getUserToken());
            }
        }
    }


    @Override
    protected void onResume() {
        // Resumes and pauses the WebView alongside the activity so page timers and media follow
        // the activity lifecycle.
        if(this.webView != null){
            this.webView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if(this.webView != null){
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the values held by BaseActivity for this screen before the WebView is torn down.
        setNewsId("");
        setActivityId("");
        setHasActivity(0);
        setHasComment(0);
        // The WebView is detached from its parent before destroy, and the field is nulled so later
        // null checks in goWebBack, onResume and the chrome client skip it.
        if (this.webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            this.webView.removeAllViews();
            this.webView.stopLoading();
            this.webView.destroy();
            this.webView = null;
            this.webContainer = null;
        }
        // Stops login callbacks reaching this destroyed activity.
        LoginListenManager.unRegisterItemState(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if(vId == R.id.btn_back){
            this.finish();
        }else if(vId == R.id.share_btn){
            shareTopic();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so it steps back through web history before leaving the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goWebBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goWebBack();
    }

    /**
     * Goes back one page in the WebView when it has history, otherwise closes the activity.
     */
    private void goWebBack() {
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
        }
    }

    /**
     *     分享
     */
    private void shareTopic() {
        // Shares nothing if the share URL was not built.
        if (TextUtils.isEmpty(shareUrl)) return;
        // Uses the bridge-reported title, falling back to the WebView page title.
        String title = TextUtils.isEmpty(topicTitle) ? "" + contentTitle : topicTitle;
        shareDialog = new IAlertShareDialog.Builder(TopicPKActivity.this)
                .setRelayType("3")
                .setNewsId(topicId)
                .setIsHideMenu(true)
                .setIsHideQzone(false)
                .setIsHideFontSize(true)
                .setIsHideReport(true)
                .setIsHideSub(true)
                .setIsHideCreateImg(true)
                .setIsHideQzone(true)
                .setShareImgUrl(shareImg)
                .setShare(title,shareUrl,title)
                .create();
        shareDialog.show();
    }


    /**
     * Handles fullscreen custom views, typically HTML video, by swapping them in place of the
     * WebView inside webContainer.
     */
    private class InsideWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;//回调接口
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one custom view is shown at a time; a second request is declined at once by
            // reporting it hidden.
            if (this.mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            this.mCustomView = view;
            TopicPKActivity.this.webContainer.addView(this.mCustomView);
            this.mCustomViewCallback = callback;
            TopicPKActivity.this.webView.setVisibility(View.GONE);
            // Forcing landscape triggers onConfigurationChanged, which makes the window fullscreen
            // and hides the title bar.
            TopicPKActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        @Override
        public void onHideCustomView() {
            // The WebView is made visible even when no custom view was showing.
            TopicPKActivity.this.webView.setVisibility(View.VISIBLE);
            if (this.mCustomView == null) {
                return;
            } else {
                this.mCustomView.setVisibility(View.GONE);
                TopicPKActivity.this.webContainer.removeView(this.mCustomView);
                // Tells the WebView the custom view is gone so it can leave fullscreen playback;
                // the field is cleared so a new one can be accepted.
                this.mCustomViewCallback.onCustomViewHidden();
                this.mCustomView = null;
                TopicPKActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            super.onHideCustomView();
        }
        @Override
        public void onReceivedTitle(WebView webView, String paramString) {
            super.onReceivedTitle(webView, paramString);
            TopicPKActivity.this.contentTitle = paramString;
            // The page title becomes the title-bar text and the share-title fallback.
            TopicPKActivity.this.txt_title.setText(paramString);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i("LivePlayProgress", "" + newProgress);
            // The progress bar is always updated; the rest runs only while the WebView exists and
            // its state field is non-null.
            TopicPKActivity.this.mProgressBar.setProgress(newProgress);
            if(TopicPKActivity.this.webView != null && TopicPKActivity.this.webView.state != null) {
                TopicPKActivity.this.progressValue = newProgress;
                if (newProgress == 100) {
                    TopicPKActivity.this.mProgressBar.setVisibility(View.GONE);
                    TopicPKActivity.this.progressValue = 100;
                }
                super.onProgressChanged(view, newProgress);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onUserLoginChanged() {
        sendTokenToPage();
    }

    @Override
    public void onUserLoinChanged(String status) {

    }
}
