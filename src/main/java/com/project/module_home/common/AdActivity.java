/*
 * Shows a URL from the launching intent in a JavaScript-bridged WebView and links the page to
 * native features: back navigation, sharing, file and photo picking, image upload, microphone
 * permission and handing over the login token. onCreate reads the intent extras, sets up the
 * WebView, its clients and bridge handlers, then loads contentUrl or shows the loading control's
 * failure state when offline. Picker and phone-binding results return through onActivityResult
 * under request codes 33, 22222 and 9. These feed the pending file callbacks, the photo upload
 * chain or sendTokenToWeb. The upload chain runs formatBasePic on a worker thread, hands its JSON
 * to handler on the main thread, posts it with upLoad, and pushes the first returned URL into the
 * page through mHandler.
 */
package com.project.module_home.common;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.project.common.base.BottomAnimBaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.constant.AppConstant;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.PhotoModel;
import com.project.common.obj.UserInfo;
import com.project.common.permission.PermissionsChecker;
import com.project.common.photos.PhotoSelectorActivity;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FileUtils;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.view.CustomShareBoardView;
import com.project.common.view.ScanDialog;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_home.R;
import com.project.module_home.bean.UploadImgObj;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this route so other modules can open it through ARouter, passing extras such as
 * url, title, type, ssp, isShare and backtomain.
 */
@Route(path = "/module_home/AdActivity")
public class AdActivity extends BottomAnimBaseActivity
                implements LoginListenManager.OnLoginChangeListener,
                           LoginListenManager.OnUnLoginListener{

    private RelativeLayout contentLayout;
    private BridgeWebView webView;
    private ImageButton btn_back;
    private ImageView btn_close;
    /**
     * URL from the "url" extra. It is loaded at start and on reload, and its host is the one
     * sendTokenToWeb compares against before giving the token to a page.
     */
    private String contentUrl;
    /**
     * Title from the "title" extra. When empty, onReceivedTitle fills it from the page and
     * shareNews falls back to the app name.
     */
    private String contentTitle;
    private RelativeLayout titleBar;

    private TextView texTitle;
    /**
     * When true, the activity finishes right after handing a download to another app.
     */
    private boolean ssp;
    private Context mContext;
    /**
     * Only the exact string "true" hides the share button; any other value, or no extra, keeps it
     * visible.
     */
    private String isShare;
    private RelativeLayout ad_root_view;
    private LoadingControl loadingControl;

    private ProgressBar mProgressBar;
    /**
     * The "type" extra; shareNews treats the value "4000" specially.
     */
    String type;
    private LoadingDialog loading;
    private PermissionsChecker mPermissionsChecker;
    /**
     * When set and AppConstant.isRunning is false, back opens the main route and finishes instead
     * of walking web history.
     */
    boolean isBackToMain = false;
    /**
     * Created on the first image long-press and reused for every later one.
     */
    ScanDialog scanDialog;


    /**
     * Single-URI callback stored by the openFileChooser hooks; answered once when the request-33
     * result arrives, then cleared.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Multi-URI callback stored by onShowFileChooser. On a successful pick it takes priority over
     * uploadMessage; on cancel it is answered with null and cleared.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Set false when shouldOverrideUrlLoading hands a non-http URL to an external app, so a
     * download callback that follows is skipped once; onDownloadStart resets it to true every
     * time.
     */
    private boolean isDownload = true;
    /**
     * Last photos returned by the picker, passed back as "selected" on the next pick.
     */
    private List<PhotoModel> selectedPhotoList = new ArrayList<>();

    /**
     * Filled by the toShare bridge handler from the page's JSON.
     */
    String shareUrl,shareTitle,description,shareImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        mContext = this;
        // Registers for login callbacks; onDestroy unregisters, so the pair must stay balanced.
        LoginListenManager.registerItemState(this);
        mPermissionsChecker = new PermissionsChecker(this);
        ad_root_view = (RelativeLayout)findViewById(R.id.ad_root_view);
        contentLayout = (RelativeLayout)findViewById(R.id.rl_content_layout);
        titleBar = (RelativeLayout)findViewById(R.id.ad_title_bar);
        findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareNews();
            }
        });
        btn_back = (ImageButton)findViewById(R.id.btn_back);
        mProgressBar = (ProgressBar) findViewById(R.id.web_progressbar);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same back decision as onKeyDown and onBackPressed: go to the main route only
                // when asked to and the app is not already running.
                if (isBackToMain && !AppConstant.isRunning) {
                    ARouter.getInstance().build("/app/Main").navigation(AdActivity.this);
                    finish();
                } else {
                    goWebBack();
                }
            }
        });
        btn_close = (ImageView) findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        texTitle = (TextView) findViewById(R.id.txt_title);
        Intent intent = getIntent();
        if (intent.hasExtra("backtomain")) {
            isBackToMain = intent.getBooleanExtra("backtomain", false);
        }
        contentUrl = intent.getStringExtra("url");
        ssp = intent.getBooleanExtra("ssp", false);
        isShare = intent.getStringExtra("isShare");
        // Checked for null first so a missing extra does not throw.
        if(null != isShare && isShare.equals("true")) {
            findViewById(R.id.share_btn).setVisibility(View.GONE);
        }
        if(contentUrl != null && contentUrl.contains("appFile/lists")) {

        }
        Logger.d("-----增加指动生活-------" + contentUrl);
        contentTitle = intent.getStringExtra("title");

        // Hides the title bar only when the title extra equals this one fixed title.
        if(contentTitle != null && contentTitle.equals("阳光理政")) {
            titleBar.setVisibility(View.GONE);
        }
        if (!CommonAppUtil.isEmpty(contentTitle)) {
            texTitle.setText(contentTitle);
        }
        type = intent.getStringExtra("type");
        webView = (BridgeWebView)findViewById(R.id.webView);

        // The chrome client drives the progress bar, the title, file choosers and page permission
        // requests.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page title is adopted only while contentTitle is empty. With no title extra,
                // the first page titled "A" sets "A"; a later page titled "B" keeps "A".
                if(TextUtils.isEmpty(contentTitle)) {
                    contentTitle = title;
                    texTitle.setText(contentTitle);
                }
                Log.i("adWebTitle", title + "");
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i("LivePlayProgress", newProgress + "");
                mProgressBar.setProgress(newProgress);

                if (webView != null && (webView == null || webView.state != null)) {
                    // The bar is only hidden here at 100; onReload resets it to 0 and shows it
                    // again.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            }

            // 扩展浏览器上传文件
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // These overloads carry no @Override; they are the openFileChooser hooks older
                // WebViews call by name, and both route to the request-33 chooser.
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true tells the WebView this app will answer filePathCallback; the
                // answer comes from onActivityResultAboveL.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Only audio capture maps to an Android permission. A request for video capture
                // alone leaves requestPermission empty and is denied. When audio is among several
                // resources, the whole resource list is granted once RECORD_AUDIO is held.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    final String[] resources = request.getResources();
                    String requestPermission = "";
                    for (String r : resources) {
                        if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(r)) {
                            requestPermission = Manifest.permission.RECORD_AUDIO;
                        }
                    }
                    if (requestPermission.length() == 0) {
                        request.deny();
                    } else {
                        // Kept in the PermissionCall field so requestPermissions can run it after
                        // setting HasPermission; exceptions from grant or deny are caught and
                        // ignored.
                        PermissionCall = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (HasPermission) {
                                        request.grant(resources);
                                    } else {
                                        request.deny();
                                    }
                                } catch (Exception ex) {
                                }
                            }
                        };
                        requestPermissions(requestPermission);
                    }
                }
            }
        });
        WebSettings ws = webView.getSettings();
        ws.setBuiltInZoomControls(false);
        webView.setHorizontalScrollbarOverlay(false);
        // JavaScript and DOM storage are on because the bridge handlers and the page scripts they
        // talk to need them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http sub-resources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Wide viewport, single-column layout and overview mode together fit the page to the
        // screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排版适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // 标记ua
        String ua = webView.getSettings().getUserAgentString();
        // Appends a fixed marker to the default user agent so pages can tell they run inside this
        // app.
        ua += "/appclient6756";
        webView.getSettings().setUserAgentString(ua);
        webView.setCutstomWebViewClientListener(new BridgeWebView.CustomWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            //页面直接加载，不跳转浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // http and https URLs, plus the bridge's wvjbscheme messages, stay in the WebView.
                // Any other scheme, such as tel:, goes to an external activity through
                // ACTION_VIEW.
                if(url.startsWith("http") || url.contains("wvjbscheme://")) {
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));//第一个参数想要实现的功能，第二个参数想要跳转到的网络地址
                        // NEW_TASK with SINGLE_TOP starts the target in its own task and reuses it
                        // if it is already on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        // Suppresses the next download callback, which can fire for the same
                        // external URL.
                        isDownload = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns true even when no app can open the URL, so unknown schemes never
                    // load inside the WebView.
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                //判断点开关闭键是否显示
                if (null != AdActivity.this.webView && AdActivity.this.webView.canGoBack()) {
                    btn_close.setVisibility(View.VISIBLE);
                } else {
                    btn_close.setVisibility(View.GONE);
                }
            }

        });

        //设置下载监听
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Hands the download to a browsable app through ACTION_VIEW; a missing handler is
                // caught and printed.
                if (isDownload) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Finishes even when the handoff threw, because the check sits outside the
                    // try.
                    if (ssp) {    //ssp 时跳转下载后关闭当前页面
                        finish();
                    }
                }
                isDownload = true;
            }
        });

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The hit test reports what lies under the long-press point; for images getExtra
                // gives the image URL.
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (hitTestResult == null) {
                    return false;
                }

                int type = hitTestResult.getType();
                // Covers both a plain image and an image inside a link.
                if (type == WebView.HitTestResult.IMAGE_TYPE ||
                        type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 获取图片的路径
                    String saveImgUrl = hitTestResult.getExtra();
                    if (scanDialog == null) {
                        scanDialog = new ScanDialog(AdActivity.this, saveImgUrl);
                    }
                    // The single dialog is reset and given the new URL before each show.
                    scanDialog.initStatus();
                    scanDialog.reSetImgUrl(saveImgUrl);
                    scanDialog.show();
                    // Returning true consumes the long-press so the WebView's default handling
                    // does not also run.
                    return true;
                }
                return false;
            }
        });

        // Reload checks the network again and either stays in the failure state or restarts the
        // load.
        loadingControl = new LoadingControl(ad_root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (!CommonAppUtil.isNetworkConnected(mContext)){
                    loadingControl.fail();
                } else {
                    loadingControl.success();
                    mProgressBar.setProgress(0);
                    mProgressBar.setVisibility(View.VISIBLE);
                    webView.loadUrl(contentUrl);
                }
            }
        });
        // The first load happens only when a network is connected; otherwise the failure view
        // waits for a reload.
        if (!CommonAppUtil.isNetworkConnected(mContext)){
            loadingControl.fail();
        } else {
            webView.loadUrl(contentUrl);
        }

        // Opens the native picker; the upload result reaches the page later through
        // javascript:loadPhoto, not through function.
        webView.registerHandler("choosePhoto", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String type = jsonObject.getString("type");
                    String num = jsonObject.getString("num");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A malformed payload is only printed; the picker opens regardless.
                enterChoosePhoto();
            }
        });

        // Opens the reporter center for the page's clientId; if the key is missing, JSONException
        // stops the navigation.
        webView.registerHandler("pushToReporterCenter", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("ActivitiesDetail", "data: " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String client = jsonObject.getString("clientId");
                    Log.i("ActivitiesDetail", "clientId: " + client);
                    ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                            .withString("clientUserId", client)
                            .navigation(AdActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Finishes the activity outright, ignoring web history.
        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("ActivityReport", "data: " + data);
                finish();
            }
        });

        // Three outcomes: not logged in shows the login dialog, and onUserLoginChanged continues
        // after login; logged in without a mobile opens phone binding under request 9; otherwise
        // the token is sent now.
        webView.registerHandler("h5GetApptoken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(AdActivity.this);
                    return;
                }
                UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                if (null == userInfo || CommonAppUtil.isEmpty(userInfo.getMobile())) {
                    ARouter.getInstance()
                            .build("/module_mine/BindPhoneActivity")
                            .navigation(AdActivity.this, 9);
                } else {
                    sendTokenToWeb();
                }
            }
        });

        // Request code 9 routes the result to onActivityResult, where cancelling finishes this
        // activity.
        webView.registerHandler("bindPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ARouter.getInstance()
                        .build("/module_mine/BindPhoneActivity")
                        .navigation(AdActivity.this, 9);
            }
        });


        // Every key is required. If "shareDes" is missing, shareUrl and shareTitle have already
        // been set, then shareUrl is reset to "" in the catch, so no dialog shows.
        webView.registerHandler("toShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("getMarketUrl", "data: " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    shareUrl = jsonObject.getString("shareUrl");
                    shareTitle = jsonObject.getString("shareTitle");
                    description = jsonObject.getString("shareDes");
                    shareImage = jsonObject.getString("shareImg");

                } catch (JSONException e) {
                    e.printStackTrace();
                    shareUrl = "";
                }

                // Uses a fixed image URL when the page gave none.
                if (CommonAppUtil.isEmpty(shareImage)) {
                    shareImage = "http://cdn.example/1631931427815.jpg";
                }
                Log.i("getMarketUrl", "shareUrl: " + shareUrl);

                // An empty shareUrl means parsing failed or the page sent none, so no dialog
                // appears.
                if (!CommonAppUtil.isEmpty(shareUrl)) {
                    // Relay type "3" with most menu entries hidden and Qzone left visible.
                    new IAlertShareDialog.Builder(AdActivity.this)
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


        // Shown while picked photos are resolved and uploaded; dismissed by the upload callbacks
        // or the path check.
        loading = new LoadingDialog(this);
    }

    private void openImageChooserActivity()
    {
        Log.e("~~~~~~~~~~~~~~~~~~","openImageChooserActivity: ");
        // Any openable content type, with multiple selection allowed; request code 33 returns the
        // result to whichever file callback is pending.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(
                Intent.createChooser(i, "Image Chooser"),
                33);
    }

    private void sendTokenToWeb() {
        Log.i("h5SendAppToken", "token sent to web");
        String pageUrl = webView.getUrl();
        String pageHost = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        if (pageHost == null || contentUrl == null || !pageHost.equalsIgnoreCase(Uri.parse(contentUrl).getHost())) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplication.getUserToken());
            // Calls the page's h5SendAppToken bridge handler with {"token": ...}; any reply is
            // ignored.
            webView.callHandler("h5SendAppToken", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super, and the login listener is removed afterwards.
        if (null != webView) {
            webView.destroy();
        }
        super.onDestroy();
        LoginListenManager.unRegisterItemState(this);
    }

    @Override
    public void onUserLoginChanged() {
        if (CommonAppUtil.isLogin()) {
            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
            if (null != userInfo && !CommonAppUtil.isEmpty(userInfo.getMobile())) {
                sendTokenToWeb();
            } else {
                ARouter.getInstance()
                        .build("/module_mine/BindPhoneActivity")
                        .navigation(AdActivity.this, 9);
            }
        }
    }

    @Override
    public void onUserLoinChanged(String uId) {

    }

    @Override
    public void onUserUnLogin() {

    }

    private void goWebBack(){
        // Steps back one page, or finishes when there is no history; used by the back button, the
        // back key and onBackPressed.
        if(null != webView  && webView.canGoBack()){
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isBackToMain && !AppConstant.isRunning) {
                    ARouter.getInstance().build("/app/Main").navigation(this);
                    finish();
                } else {
                    goWebBack();
                }
                // Returns true, so the back key is consumed here; other keys fall through to the
                // default handling.
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isBackToMain && !AppConstant.isRunning) {
            ARouter.getInstance().build("/app/Main").navigation(this);
            finish();
        } else {
            goWebBack();
        }
    }

    private void enterChoosePhoto(){
        // Passes the previous selection as "selected" with a limit of one through key_max; the
        // result comes back under request code 22222.
        ArrayList<PhotoModel> chooseList = new ArrayList<>();
        if(selectedPhotoList.size() > 0){
            chooseList.addAll(selectedPhotoList);
        }
        Intent intents = new Intent(this, PhotoSelectorActivity.class);
        intents.putExtra("key_max", 1);
        Bundle bundles = new Bundle();
        bundles.putParcelableArrayList("selected", chooseList);
        intents.putExtras(bundles);
        intents.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intents,22222);
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity and resumed before super; each is paired with
        // the analytics agent's session call.
        if(null != webView) webView.onPause();
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        if(null != webView) webView.onResume();
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 分享当前页面
     * **/
    private void shareNews() {
        String type = this.type;
        CustomShareBoardView menuView = new CustomShareBoardView(this);
        menuView.setFocusable(true);
        menuView.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        menuView.showAtLocation(AdActivity.this.contentLayout, Gravity.BOTTOM, 0, 0);
        // The app name fallback is stored back into contentTitle, so later shares reuse it.
        if(CommonAppUtil.isEmpty(contentTitle)) {
            contentTitle = AdActivity.this.getString(R.string.app_name);
        }
        // Shares the WebView's current URL when it has one, else the launch URL.
        String url = contentUrl;
        if(null != webView && !TextUtils.isEmpty(webView.getUrl())){
            url = webView.getUrl();
        }
        //知识产权链接中title前缀
        if("4000".equals(type)) {
            contentTitle = "知识产权数字备案证书:" + contentTitle;
            //链接中app替换成分享
            url = url.replace("blockchain/app","blockchain/share");
        }
        menuView.setShareContent(null, -1,
                                 url, contentTitle, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.e("~~~~~~~~","onActivityResult: " + requestCode);
        switch (requestCode){
            //上传图片给h5
            case 33:
                Log.e("~~~~~~","onActivityResult: ");
                if(requestCode == 33) {
                    if (resultCode == RESULT_OK) {
                        // On success with no pending callback there is nothing to answer.
                        // Otherwise the multi-URI callback is handled first; the single-URI one
                        // gets intent.getData().
                        if (null == uploadMessage && null == uploadMessageAboveL) return;
                        Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                        if (null != uploadMessageAboveL) {
                            onActivityResultAboveL(requestCode, resultCode, intent);
                        } else if (null != uploadMessage) {
                            uploadMessage.onReceiveValue(result);
                            uploadMessage = null;
                        }
                    } else {
                        // On cancel or failure both pending callbacks get null and are cleared, so
                        // the WebView is not left waiting for a file.
                        if (null != uploadMessage) {
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }
                        if(null != uploadMessageAboveL){
                            uploadMessageAboveL.onReceiveValue(null);
                            uploadMessageAboveL = null;
                        }
                    }
                }
                break;
            //h5选择图片后返回
            case 22222:
                // A null intent, as when the picker is backed out of, does nothing.
                if(null != intent) {
                    loading.show();
                    ArrayList<PhotoModel> photos = intent.getExtras().getParcelableArrayList("photos");
                    selectedPhotoList.clear();
                    selectedPhotoList.addAll(photos);
                    ArrayList<PhotoModel> originallyList = new ArrayList<>();
                    boolean needUpload = true;
                    for (PhotoModel model : selectedPhotoList) {
                        // Entries with path "default" are placeholders and are skipped.
                        if (model.getOriginalPath().equals("default")) continue;//过滤默认加号图标识
                        // Each remaining path is resolved through FileUtils.returnImagePath. The
                        // first null or empty result stops the loop, and a long toast shows
                        // instead of the upload.
                        String myPath = FileUtils.returnImagePath(model.getOriginalPath(), this);
                        if (null != myPath && !myPath.equals("")) {
                            model.setOriginalPath(myPath);
                            originallyList.add(model);
                        } else {
                            needUpload = false;
                            loading.dismiss();
                            break;
                        }
                    }
                    if (needUpload) {
                        formatBasePic(originallyList);
                    } else {
                        loading.dismiss();
                        Toast.makeText(AdActivity.this,"手机存储空间不足",Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 9:
                // On success the returned phone_num is stored on the current user and the token is
                // sent. Any other result shows a short toast and finishes.
                if(resultCode == RESULT_OK){
                    String phone = intent.getStringExtra("phone_num");//绑定手机号后返回 给h5
                    MyApplication.getInstance().getUserInfo().setMobile(phone);
                    sendTokenToWeb();
                }else{
                    Toast.makeText(AdActivity.this, "需要绑定手机号码",Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Ignores results for other codes or when no multi-URI callback is pending.
        if (requestCode != 33 || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Several picked files arrive as ClipData items; three items give a three-element
                // array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When the intent also carries a data string, results is replaced by that single
                // URI.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Always answered, with null on cancel, then cleared for the next chooser.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }


    /**
     *格式化图片的数据，得到json格式
     * **/
    private void formatBasePic(final ArrayList<PhotoModel> picList) {
        // File reading runs on a new thread; the JSON goes back through handler, because the
        // upload and dialogs run on the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONArray jsonArray = new JSONArray();
                    int len = picList.size();
                    for (int i = 0; i < len; i++) {
                        JSONObject jsonObj = new JSONObject();
                        String originallyPath = picList.get(i).getOriginalPath();
                        String filename = FileUtils.getFileName(originallyPath);

                        // Entries with an empty file name are left out, so the array can be
                        // shorter than picList.
                        if(CommonAppUtil.isEmpty(filename)){
                            continue;
                        }

                        String content = FileUtils.returnImageByte(originallyPath, getApplicationContext());
                        try {
                            // Each array entry carries imgbase64 and imgname, the fields the
                            // upload request sends.
                            jsonObj.put("imgbase64", content);
                            jsonObj.put("imgname", filename);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        jsonArray.put(jsonObj);
                    }

                    //开始请求图片
                    Message msg = Message.obtain();
                    // Tagged with LoadImage so handler can recognise this message.
                    msg.what = LoadImage;
                    msg.obj = jsonArray;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * What value of the message that carries the encoded photo array from formatBasePic to
     * handler.
     */
    private int LoadImage = 333333;

    /**
     * Created with the activity on the main thread, so handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LoadImage) {
                JSONArray jsonArr = (JSONArray) msg.obj;
                Logger.i(jsonArr.toString());
                // No upload starts once the activity is finishing.
                if (!isFinishing()) {
                    upLoad(jsonArr);
                }
            }
        }
    };


    /**
     * Takes the uploaded image URL from upLoad and passes it to the page's loadPhoto function.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // msg.obj must be a String; upLoad only ever posts the first returned URL.
            String str = (String) msg.obj;
            // 以 JS 字符串字面量传入，避免地址中的引号破坏脚本
            webView.loadUrl("javascript:loadPhoto(" + JSONObject.quote(str) + ")");
        }
    };

    /**
     *请求图片接口，并给出提示
     * **/
    public void upLoad(JSONArray jsonArr){
        // Posts {"imglist": [...]} to NewsService.uploadImage.
        JSONObject params = new JSONObject();
        try{
            params.put("imglist", jsonArr);
        } catch (JSONException e) {
            e.printStackTrace();
            loading.dismiss();
        }

        new HttpManagerUtil.Builder(AdActivity.this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response,String TypeCode) {
                        // Dismissed on both success and error, so the dialog never outlives the
                        // request.
                        loading.dismiss();
                        try {
                            int rc = response.getInt("rc");
                            // rc 0 means success: the response's imglist is parsed into
                            // UploadImgObj entries. Any other rc shows the server's des text.
                            if(rc == 0){
                                List<UploadImgObj> picInfoList = GsonTools.changeGsonToList(
                                        GsonTools.removeServerInfo(response, "imglist"), UploadImgObj.class);
                                // Only the first URL goes to the page, matching the one-photo
                                // limit set in enterChoosePhoto; an empty list sends nothing.
                                if(null != picInfoList && picInfoList.size() > 0)
                                {
                                    String url = picInfoList.get(0).getUrl();
                                    Message msg = mHandler.obtainMessage();
                                    msg.obj = url;
                                    mHandler.sendMessage(msg);
                                }
                            } else {
                                Toast.makeText(AdActivity.this, response.getString("des"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e,String TypeCode) {
                        loading.dismiss();
                        Toast.makeText(AdActivity.this, "请重试！",Toast.LENGTH_SHORT).show();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class)
                        .uploadImage((HttpUtil.getRequestBody(params))));
    }

    private void requestPermissions(String...permissions){
        // Below API 23, or when the permission is already held, it counts as granted and
        // PermissionCall runs at once. Otherwise the outcome of the system prompt is stored in
        // HasPermission before PermissionCall runs. Callers must set PermissionCall first, as
        // onPermissionRequest does.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mPermissionsChecker.lacksPermissions(permissions)) {
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(permissions), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    HasPermission = true;
                    PermissionCall.run();
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    HasPermission = false;
                    PermissionCall.run();
                }
            });
        }else {
            HasPermission = true;
            PermissionCall.run();
        }
    }
    /**
     * Result that PermissionCall reads; set just before each run.
     */
    boolean HasPermission;
    /**
     * Pending grant or deny step for the latest WebView permission request; a newer request
     * replaces it.
     */
    Runnable PermissionCall;
}
