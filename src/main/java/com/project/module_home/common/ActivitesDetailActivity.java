/*
 * Shows an activity page inside a JsBridge web view and connects that page to native screens,
 * sharing, photo upload, login and payment. initData reads the launch intent and either requests
 * the activity record from the server or parses one passed in; loginBind then loads a page URL
 * built from that record and the current user. Registered bridge handlers let the page open a
 * reporter center, hand off downloads, pick photos, get the login token and set or show share
 * content. Login, phone-binding, file-chooser and photo-picker results come back through
 * onActivityResult or the login listener; the login and binding paths either reload the page or
 * finish the screen. Photos are base64-encoded on a worker thread, uploaded, and the first
 * returned URL is passed into the page through a JavaScript call.
 */
package com.project.module_home.common;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.behavioranalysis.AnalysisUtils;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.http.util.LogUtil;
import com.project.common.listener.IAlertDialogListener;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.ActivityObject;
import com.project.common.obj.PhotoModel;
import com.project.common.obj.UserInfo;
import com.project.common.permission.PermissionsChecker;
import com.project.common.photos.PhotoSelectorActivity;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FileUtils;
import com.project.common.utils.GsonTools;
import com.project.common.utils.JsonUtils;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.StringUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.CustomShareBoardView;
import com.project.common.view.ScanDialog;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_home.R;
import com.project.module_home.bean.UploadImgObj;
import com.project.pay_lib.wxapi.WXPayListener;
import com.project.pay_lib.wxapi.WXPayManager;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Other modules open this screen through ARouter at this path. The intent extras "need", "newsid",
 * "data", "deatilUrl", "title" and "flag" are read in initData. The class is also the click
 * listener for the title-bar buttons, the WeChat pay result listener and a login change listener.
 */
@Route(path = "/module_home/ActivitesDetailActivity")
public class ActivitesDetailActivity extends BaseActivity implements View.OnClickListener, WXPayListener, LoginListenManager.OnLoginChangeListener {

    /**
     * Bridge-enabled web view that hosts the page. Every JavaScript handler below is registered on
     * it, and native code calls back into the page through loadUrl("javascript:...") and
     * callHandler.
     */
    private BridgeWebView detailWebview;

    /**
     * Application object that supplies the cached UserInfo used to build page URLs and to check
     * the bound mobile number.
     */
    private MyApplication app;

    /**
     * Both back buttons run the same history-or-finish logic in onClick.
     */
    private ImageButton back, back2;
    private ImageButton share_btn;
    /**
     * Close button that always finishes the screen; onLoadResource shows it only while the web
     * view has history to go back to.
     */
    private ImageView btn_close;
    TextView titleTxt;

    /**
     * Set only on the server-request path in initData. It stays null when a record is passed in,
     * and every URL builder substitutes "" for null.
     */
    private String activeDetailId;
    /**
     * Activity record, either parsed from the "data" extra or from the detail response. loginBind
     * dereferences it directly, so it must be set before that method runs.
     */
    private ActivityObject activityObject;

    /**
     * WeChat API handle, created and registered with APP_ID in initData.
     */
    private IWXAPI msgApi;
    /**
     * Order id that getPayResult queries after a pay callback reports success.
     */
    private String order_id = "";
    /**
     * Page URL from the intent. It is loaded directly in initData, treated as an accepted origin
     * by isTrustedPage, and used by the back logic to decide when going back should close the
     * screen.
     */
    private String deatilUrl;
    /**
     * Reset to true on every onResume.
     */
    private boolean isCanClickPayBtn = true;
    /**
     * One-shot flag that lets the next download callback be skipped. It is cleared after a
     * non-http link is handed to another app, and the download listener sets it back to true on
     * every call.
     */
    private boolean isDownload = true;
    private String title;
    /**
     * Photos returned by the last picker run. They are passed back to the picker as the current
     * selection, and each new result replaces them.
     */
    private List<PhotoModel> selectedPhotoList = new ArrayList<PhotoModel>();

    /**
     * Image preview dialog, created on the first long press on an image and reused afterwards with
     * the new URL.
     */
    ScanDialog scanDialog;

    /**
     * Dialog that the pay result callbacks dismiss.
     */
    private LoadingDialog loadingDialog;

    /**
     * Progress dialog shown while the page or an upload loads. It is dismissed at 100% page
     * progress and in every request callback.
     */
    private LoadingDialog loading;

    /**
     * Anchor view for the share board popup.
     */
    private RelativeLayout contentLayout;
    /**
     * Title bar. It stays invisible until the detail request succeeds, and onConfigurationChanged
     * hides or shows it by orientation.
     */
    private RelativeLayout titleLayout;
    /**
     * Share fields are filled by the "toShare" and "setShareMsg" bridge handlers and read by
     * shareActivity, which falls back to defaults for any that are empty.
     */
    String shareUrl;
    String shareTitle;
    String shareImage;
    String description;
    /**
     * Shows loading and failure states over the web view; its reload action reruns initData.
     */
    private LoadingControl loadingControl;
    private String flag;

    /**
     * Message code that marks the base64 image array posted from the worker thread in
     * formatBasePic.
     */
    private int LoadImage = 333333;
    /**
     * Used by requestPermissions to skip the runtime request when the permissions are already
     * held.
     */
    private PermissionsChecker mPermissionsChecker;
    /**
     * Created during construction on the main thread, so messages posted from the upload thread
     * are handled here on the main thread. The upload is dropped once the activity is finishing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LoadImage) {
                JSONArray paraJson = (JSONArray) msg.obj;
                Logger.i(paraJson.toString());
                if (!isFinishing())
                    upLoad(paraJson);
            }
        }
    };

    /**
     * Pending callback from onShowFileChooser. It is answered once in onActivityResult and then
     * cleared so a later chooser request can set it again.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Single-Uri chooser callback. Nothing in this class assigns it, but the case 33 result path
     * still answers it when it is set.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Registered with the WeChat API in initData.
     */
    private final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * The web view clients, settings and bridge handlers are set up before initData loads any URL.
     * loadingControl must exist before initData because initData calls its show(). setTopTitle
     * runs last because initData fills the title field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activites);
        // Paired with unRegisterItemState in onDestroy; it drives onUserLoginChanged.
        LoginListenManager.registerItemState(this);
        mPermissionsChecker = new PermissionsChecker(this);
        app = (MyApplication) getApplication();

        titleTxt = findViewById(R.id.txt_title);
        back = findViewById(R.id.btn_back);
        back2 = findViewById(R.id.btn_back2);
        btn_close = findViewById(R.id.btn_close);
        web_video_lay = findViewById(R.id.web_video_lay);
        back.setOnClickListener(this);
        back2.setOnClickListener(this);
        btn_close.setOnClickListener(this);
        share_btn = findViewById(R.id.share_btn);
        share_btn.setOnClickListener(this);
        loading = new LoadingDialog(this);
        loading.setCancelable(true);
        loading.setCanceledOnTouchOutside(false);
        contentLayout = findViewById(R.id.activities_detail_layout);
        titleLayout = findViewById(R.id.acticity_title);
        // INVISIBLE rather than GONE, so the bar keeps its space until reqActivityDetail succeeds
        // and shows it.
        titleLayout.setVisibility(View.INVISIBLE);
        detailWebview = findViewById(R.id.activites_web);

        // The chrome client handles load progress, the page title, file choosing, fullscreen video
        // and microphone permission requests.
        detailWebview.setWebChromeClient(innerWebChromeClient);
        detailWebview.setCutstomWebViewClientListener(new BridgeWebView.CustomWebViewClient() {//重写webviewClient //解决： 对html中带有app等前缀内容的不能访问的问题

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both http and https URLs start with "http", so they stay in the web view. Other
                // schemes, such as "tel:10086", go to the system as an ACTION_VIEW intent.
                if (url.startsWith("http")) {
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        // Clears the flag so the next download callback does not also open a
                        // browser for this link.
                        isDownload = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns true even when starting the intent threw, so the web view never
                    // tries to load a non-http scheme itself.
                    return true;
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // Runs on every resource load, so the close button tracks whether the web history
                // can go back.
                if (detailWebview != null && detailWebview.canGoBack()) {
                    btn_close.setVisibility(View.VISIBLE);
                } else
                    btn_close.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

        });
        detailWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // Downloads are not handled in the app. The URL is opened as a browsable VIEW
                // intent unless the flag was cleared by the non-http link handling above.
                if (isDownload) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(content_url);
                    startActivity(intent);
                }
                // Reset unconditionally, so a cleared flag skips exactly one download callback.
                isDownload = true;
            }
        });

        detailWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        detailWebview.setHorizontalScrollBarEnabled(false);
        detailWebview.setVerticalScrollBarEnabled(true);
        detailWebview.getSettings().setSupportZoom(true);
        detailWebview.getSettings().setBuiltInZoomControls(false);
        // Wide viewport together with overview mode lays the page out at its full width and zooms
        // it to fit the screen.
        detailWebview.getSettings().setUseWideViewPort(true);
        detailWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        detailWebview.getSettings().setLoadWithOverviewMode(true);
        detailWebview.getSettings().setJavaScriptEnabled(true);
        // DOM storage is enabled for pages that use localStorage or sessionStorage.
        detailWebview.getSettings().setDomStorageEnabled(true);
        detailWebview.getSettings().setDatabasePath("/data/data/qlydweb");
        detailWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The mixed content mode setting is only available from Lollipop onward, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            detailWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Appends a fixed marker to the default user agent, which the loaded pages can read.
        String uaStr = detailWebview.getSettings().getUserAgentString() + "/newsclient6756";
        detailWebview.getSettings().setUserAgentString(uaStr);

        // Expects a JSON payload with a "clientId" key. If the key is missing or the JSON is
        // invalid, getString throws, the error is logged, and no navigation happens. The bridge
        // callback is never answered.
        detailWebview.registerHandler("pushToReporterCenter", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("ActivitiesDetail", "data: " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String clientId = jsonObject.getString("clientId");
                    Log.i("ActivitiesDetail", "clientId: " + clientId);
                    ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity").withString("clientUserId", clientId).withBoolean("isVolunteer", false).navigation(ActivitesDetailActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        // Expects {"download_url": ...}. A non-empty URL is handed to the system viewer through
        // downLoadFile; an empty one shows a "file not found" toast.
        detailWebview.registerHandler("downLoadFile", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                //点击下载H5按键
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String url = jsonObject.getString("download_url");
                    if (!CommonAppUtil.isEmpty(url)) {
                        downLoadFile(url);
                    } else {
                        Toast.makeText(ActivitesDetailActivity.this, "没有找到文件", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        //choosePhoto 选择图片 上传
        detailWebview.registerHandler("choosePhoto", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String type = jsonObject.getString("type");
                    String num = jsonObject.getString("num");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                enterChoosePhoto();
            }
        });
        // If the user is logged in, the token is pushed to the page with sendTokenToWeb. Otherwise
        // a login dialog opens, and onUserLoginChanged sends the token once login completes.
        detailWebview.registerHandler("h5GetApptoken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // Requests are ignored unless the current page's scheme and host match deatilUrl
                // or the activity record's HTML URL.
                if (!isTrustedPage()) {
                    return;
                }
                if (CommonAppUtil.isLogin()) {//判断是否登录
                    sendTokenToWeb();
                } else {
                    CommonAppUtil.showLoginDialog(ActivitesDetailActivity.this);
                }
            }

        });

        // Reads four required keys. If any is missing, the keys read before it keep their new
        // values and shareUrl is reset to "", which suppresses the share dialog.
        detailWebview.registerHandler("toShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("getMarketUrl", "data: " + data);
                try {
                    JSONObject object = new JSONObject(data);

                    shareUrl = object.getString("shareUrl");
                    shareTitle = object.getString("shareTitle");
                    ActivitesDetailActivity.this.description = object.getString("shareDes");
                    shareImage = object.getString("shareImg");
                } catch (JSONException e) {
                    e.printStackTrace();
                    shareUrl = "";
                }
                // An empty image falls back to a fixed default so the share dialog always has a
                // thumbnail.
                if (CommonAppUtil.isEmpty(shareImage)) {
                    shareImage = "http://vod.example/1631931427815.jpg";
                }
                Log.i("getMarketUrl", "shareUrl: " + shareUrl);
                if (!CommonAppUtil.isEmpty(shareUrl)) {
                    IAlertShareDialog.Builder builder = new IAlertShareDialog.Builder(ActivitesDetailActivity.this);
                    builder.setRelayType("3").setIsHideMenu(true).setIsHideQzone(false)
                            .setIsHideFontSize(true).setIsHideReport(true).setIsHideSub(true).setIsHideCreateImg(true)
                            .setIsHideNewsScreenShot(true).setShareImgUrl(shareImage).setShareImg(shareImage)
                            .setShare(shareTitle, shareUrl, ActivitesDetailActivity.this.description).create().show();
                }
            }
        });

        // Expects {"enableShare": n, ...}. A value of 1 hides the native share button. Each
        // optional field overwrites its stored value only when present and non-empty, so values
        // from earlier calls survive. A missing enableShare throws before any field is applied.
        detailWebview.registerHandler("setShareMsg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //设置分享内容
                try {
                    JSONObject object = new JSONObject(data);

                    int enableShare = object.getInt("enableShare");
                    if (enableShare == 1) {
                        share_btn.setVisibility(View.GONE);
                    }
                    if (object.has("shareTitle") && !TextUtils.isEmpty(object.getString("shareTitle")))
                        shareTitle = object.getString("shareTitle");
                    if (object.has("shareContent")&& !TextUtils.isEmpty(object.getString("shareContent")))
                        description = object.getString("shareContent");
                    if (object.has("shareImg")&& !TextUtils.isEmpty(object.getString("shareImg")))
                        shareImage = object.getString("shareImg");
                    if (object.has("shareUrl")&& !TextUtils.isEmpty(object.getString("shareUrl")))
                        shareUrl = object.getString("shareUrl");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        // Only a long press on an image, or on an image inside a link, opens the preview dialog
        // and consumes the event. Other hit types return false so the web view handles them.
        detailWebview.setOnLongClickListener(view -> {
            WebView.HitTestResult result = detailWebview.getHitTestResult();
            if (null == result) {
                return false;
            }
            int type = result.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 获取长按点的图片url　　
                final String imageUrl = result.getExtra();
                if (scanDialog == null) {
                    scanDialog = new ScanDialog(ActivitesDetailActivity.this, imageUrl);
                }
                // The dialog is reused, so its state is reset before the new image URL is set.
                scanDialog.initStatus();
                scanDialog.reSetImgUrl(imageUrl);
                scanDialog.show();
                return true;
            }
            return false;
        });
        loadingDialog = new LoadingDialog(this);

        // The reload action reruns the whole initData flow, including the detail request.
        loadingControl = new LoadingControl(detailWebview, new LoadingReloadListener() {
            @Override
            public void onReload() {
                initData();
            }
        }, false);
        initData();
        setTopTitle();
    }

    /**
     * Opens the system content picker for any MIME type with multiple selection allowed. Request
     * code 33 routes the result to the file-chooser branch in onActivityResult.
     */
    private void openImageChooserActivity() {
        Log.e("~~~~~~~~~~~~~~~~~~", "openImageChooserActivity: ");
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);   //如果需要单选,需要传入false
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 33);
    }

    /**
     * Two paths. With "need" true (the default), the record is requested by "newsid" and the page
     * is loaded later in loginBind once the response arrives. With "need" false, the "data" extra
     * is parsed and loginBind runs immediately. This method also runs again on reload and after a
     * login result (code 200).
     */
    private void initData() {
        Intent intent = getIntent();
        boolean needReqDetailData = intent.getBooleanExtra("need", true);
        flag = intent.getStringExtra("flag");
        deatilUrl = intent.getStringExtra("deatilUrl");
        title = intent.getStringExtra("title");
        if (needReqDetailData) {
            activeDetailId = intent.getStringExtra("newsid");
            reqActivityDetail(activeDetailId);
            loadingControl.show();
        } else {
            String dataStr = intent.getStringExtra("data");
            activityObject = GsonTools.changeGsonToBean(dataStr, ActivityObject.class);
            loginBind();
        }
        // This load is separate from loginBind, so on the request path a given deatilUrl is shown
        // right away and then replaced once the detail response arrives.
        if (!CommonAppUtil.isEmpty(deatilUrl)) {
            // On the request path activityObject is still null here unless set by an earlier run,
            // so "" is passed as its id.
            String url = ActivityObject.getHtmlIdFormatDef(deatilUrl, app.getUserInfo(), activeDetailId == null ? "" : activeDetailId, activityObject != null ? activityObject.getId() : "");
            Logger.e("##############1#" + detailWebview.getUrl());
            detailWebview.loadUrl(url);
        }
        // Registers this activity for pay results; onDestroy removes it.
        WXPayManager.registerWXPayListener(this);
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(APP_ID);
    }


    /**
     * Shows the intent or server title, or "" when it is null. onReceivedTitle later replaces it
     * with the page's own title.
     */
    private void setTopTitle() {

        titleTxt.setText(TextUtils.isEmpty(title) ? "" : title);

    }


    /**
     * 请求活动详情
     */

    private void reqActivityDetail(String newsId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("active_id", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil.Builder hBuilder = new HttpManagerUtil.Builder(this);
        hBuilder.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String flag) {
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                loadingControl.success();
                try {
                    if (object.getInt("rc") == 0) {
                        Logger.d("-----------活动界面---------------" + object);

                        activityObject = GsonTools.changeGsonToBean(object.getString("data"), ActivityObject.class);
                        // The id is overwritten with the requested one, so the URL builders and
                        // analytics use the id this screen was opened with.
                        activityObject.setId(activeDetailId);
                        if (!TextUtils.isEmpty(activityObject.getTitle())) {
                            title = activityObject.getTitle();
                            setTopTitle();
                            statistics();
                        }
                        titleLayout.setVisibility(View.VISIBLE);
                        loginBind();
                    }
                    // The second back button appears after any response, success or error, so the
                    // user can always leave.
                    back2.setVisibility(View.VISIBLE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String flag) {
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                back2.setVisibility(View.VISIBLE);
                // Switches the loading overlay to its failure state, whose reload reruns initData.
                loadingControl.fail();
            }
        });
        HttpManagerUtil hHttpManager = hBuilder.create();
        hHttpManager.excute((hHttpManager.createService(NewsService.class)).getActivitiesDetail(HttpUtil.getRequestBody(obj)));
    }

    /**
     * Chooses how to load the page. If login is required and no token is stored, a login dialog
     * opens. If a token is stored and the user has a mobile number, the user-formatted URL is
     * loaded. If a token is stored but there is no mobile number, a bind prompt appears: cancel
     * finishes the screen, submit opens phone binding (request code 9). If login is not required,
     * the record's HTML URL is formatted with the user and loaded.
     */
    private void loginBind() {
        if (activityObject.getIsNeedLogin()) {
            // An empty stored "TOKEN" preference counts as not logged in for this check.
            if (CommonAppUtil.isEmpty(SharePrefUtil.getString(this, "TOKEN", ""))) {
                CommonAppUtil.showLoginDialog(ActivitesDetailActivity.this);
            } else {
                UserInfo user = app.getUserInfo();
                if (user != null && !CommonAppUtil.isEmpty(user.getMobile())) {
                    if (!loading.isShowing())
                        loading.show();
                    Logger.e("##############5#" + detailWebview.getUrl());
                    if (activityObject != null) {
                        detailWebview.loadUrl((activityObject != null ? activityObject.getHtmlIdFormat(user, activeDetailId == null ? "" : activeDetailId, activityObject != null ? activityObject.getId() : "") : ""));
                    }
                } else {
                    CommonAppUtil.showAlertDialog(this, getString(R.string.binding_alert), false,
                            new IAlertDialogListener() {
                                @Override
                                public void onCancel() {
                                    Toast.makeText(ActivitesDetailActivity.this, getString(R.string.binding_error), Toast.LENGTH_SHORT).show();
                                    finish();
                                }

                                @Override
                                public void onSubmit() {
                                    bindMobile();
                                }
                            });
                }
            }
        } else {
            if (!loading.isShowing()) {
                loading.show();
            }
            String url = activityObject != null ? activityObject.getHtmlUrl() : "";
            UserInfo user = app.getUserInfo();
            url = activityObject != null ? activityObject.getHtmlIdFormatDef(url, user, activeDetailId == null ? "" : activeDetailId, activityObject != null ? activityObject.getId() : "") : "";
            detailWebview.loadUrl(url);
        }
    }

    /**
     * 发送token数据给webview
     */
    private void sendTokenToWeb() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("token", MyApplication.getUserToken());
            detailWebview.callHandler("h5SendAppToken", obj.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the web view has no URL yet. Otherwise it accepts the page if its origin
     * matches deatilUrl or, once the record is loaded, the record's HTML URL.
     */
    private boolean isTrustedPage() {
        String current = detailWebview.getUrl();
        return current != null && (isSameOrigin(current, deatilUrl)
                || (activityObject != null && isSameOrigin(current, activityObject.getHtmlUrl())));
    }

    private static boolean isSameOrigin(String current, String origin) {
        if (CommonAppUtil.isEmpty(origin)) {
            return false;
        }
        Uri cur = Uri.parse(current);
        Uri org = Uri.parse(origin.trim());
        return cur.getHost() != null && cur.getHost().equalsIgnoreCase(org.getHost())
                && cur.getScheme() != null && cur.getScheme().equalsIgnoreCase(org.getScheme());
    }

    /**
     * 进入选择照片的界面
     */
    private void enterChoosePhoto() {
        ArrayList<PhotoModel> sL = new ArrayList<>();
        if (selectedPhotoList.size() > 0) {
            sL.addAll(selectedPhotoList);
        }

        Intent intent = new Intent(ActivitesDetailActivity.this,
                PhotoSelectorActivity.class);
        int type = 1;
        intent.putExtra("key_max", type);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selected", sL);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, 18521);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back || id == R.id.btn_back2) {
            Logger.e("###############" + detailWebview.getUrl());
            boolean iscanGoBack = true;
            if (deatilUrl != null) {
                String currentUrl = detailWebview.getUrl();
                int index = deatilUrl.indexOf("?");
                if (index > 0) {
                    String oldMainUrl = deatilUrl.substring(0, index);
                    Logger.e("$$$$$$$$$$$$$$" + oldMainUrl);
                    if (currentUrl.contains(oldMainUrl)) {
                        iscanGoBack = false;
                    }
                }
            }
            if (detailWebview.canGoBack() && iscanGoBack) {
                detailWebview.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.btn_close) {
            finish();
        } else if (id == R.id.share_btn) {
            // The share board opens only while a network connection is available.
            if (CommonAppUtil.isNetworkConnected(this))
                shareActivity();
            else
                ToastTool.showToast(getString(R.string.network_fail_info));
        }
    }

    /**
     * Every finish path (close, cancelled binding, failed login) runs BaseActivity's backEvent
     * before the activity finishes.
     */
    @Override
    public void finish() {
        super.backEvent();
        super.finish();
    }

    /**
     * 分享活动
     */
    private void shareActivity() {
        Logger.e("@@@@@@@@@@@@@@@  " + ActivitesDetailActivity.this.detailWebview.getTitle());
        if (!CommonAppUtil.isNetworkConnected(getApplicationContext())) {
            ToastTool.showToast(getString(R.string.network_fail_info));
            return;
        }
        CustomShareBoardView shareBoardView = new CustomShareBoardView(this);
        shareBoardView.setFocusable(true);
        shareBoardView.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        shareBoardView.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
        String titleStr = StringUtils.isEmpty(shareTitle) ? activityObject != null ? activityObject.getTitle() : "示例新闻" : shareTitle;
        String imgUrl = StringUtils.isEmpty(shareImage) ? "" : shareImage;
        String contentStr = StringUtils.isEmpty(description) ? "来自示例新闻客户端" : description;

        shareBoardView.setShareActivitesContent(titleStr, StringUtils.isEmpty(shareUrl) ? ActivitesDetailActivity.this.detailWebview.getUrl() : shareUrl, contentStr, imgUrl);
    }

    /**
     * Request code 9 routes the bind result back to onActivityResult.
     */
    private void bindMobile() {
        ARouter.getInstance().build("/module_mine/BindPhoneActivity").navigation(this, 9);
    }


    /**
     * Every result is forwarded to the UMeng share SDK first so its share flows complete. Each
     * handled case then returns on its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // 绑定手机
            case 9:
                // Stores the new number on the cached user and reloads the user-formatted URL. Any
                // other result code means binding was abandoned, and since this page needs a bound
                // phone, the screen finishes.
                if (resultCode == Activity.RESULT_OK) {
                    String mobile = intent.getStringExtra("phone_num");
                    UserInfo user = app.getUserInfo();
                    user.setMobile(mobile);
                    if (activityObject != null) {
                        String url = (activityObject != null ? activityObject.getHtmlIdFormat(user, activeDetailId == null ? "" : activeDetailId, activityObject != null ? activityObject.getId() : "") : "");
                        detailWebview.loadUrl(url);
                    }
                } else {
                    // 取消绑定手机
                    Toast.makeText(ActivitesDetailActivity.this,
                            getString(R.string.need_binding),
                            Toast.LENGTH_SHORT).show();
                    finish();
                }
                return;

            // 登录
            case 200:
                // Reruns the whole initData flow after a successful login, or closes the screen
                // otherwise.
                if (CommonAppUtil.isLogin()) {
                    initData();
                } else {
                    finish();
                }
                return;
            // 网页文件选择
            case 33:
                Log.e("~~~~~~", "onActivityResult: ");
                if (resultCode == RESULT_OK) {
                    // The Uri[] callback takes priority. The single-Uri callback receives only the
                    // intent's data Uri.
                    if (uploadMessage != null || uploadMessageAboveL != null) {
                        Uri result = getUri(intent, resultCode);
                        if (uploadMessageAboveL != null) {
                            onActivityResultAboveL(requestCode, resultCode, intent);
                        } else if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(result);
                            uploadMessage = null;
                        }
                    }
                } else {
                    // Answering with null releases the pending chooser request so the page can ask
                    // again later.
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                }
                return;

            // 选择照片
            case 18521:
                // A null intent (picker dismissed) does nothing. Entries whose path is "default"
                // are skipped. Each other path is resolved through FileUtils, and a single empty
                // result aborts the whole batch with a storage-space toast. For example, picking
                // three photos where one is "default" encodes two.
                if (intent != null) {
                    loading.show();

                    ArrayList<PhotoModel> photoList = intent.getExtras()
                            .getParcelableArrayList("photos");
                    selectedPhotoList.clear();
                    selectedPhotoList.addAll(photoList);
                    ArrayList<PhotoModel> tempList = new ArrayList<>();
                    boolean isError = false;
                    for (PhotoModel model : selectedPhotoList) {
                        if (model.getOriginalPath().equals("default")) {
                            continue;
                        }
                        String uri = FileUtils.returnImagePath(model.getOriginalPath(), this);
                        if (uri != null && !uri.equals("")) {
                            model.setOriginalPath(uri);
                            tempList.add(model);
                        } else {
                            isError = true;
                            loading.dismiss();
                            break;

                        }
                    }
                    if (isError) {
                        loading.dismiss();
                        Toast.makeText(ActivitesDetailActivity.this, "手机存储空间不足", Toast.LENGTH_LONG).show();
                    } else {
                        formatBasePic(tempList);
                    }
                }
                return;

        }
    }

    /**
     * For multiple picks the Uris come from ClipData. If the intent also has a data string, that
     * single Uri replaces the clip results; for example, two clip items plus a data string deliver
     * a one-element array. A cancelled or empty result delivers null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 33 || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }

        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Returns null when there is no intent or the result is not RESULT_OK.
     */
    private Uri getUri(Intent data, int resultCode) {
        Uri uri = data == null || resultCode != RESULT_OK ? null : data.getData();
        return uri;
    }


    /**
     * Posts {"imglist": [...]} to the upload endpoint. With rc == 0 only the first returned image
     * URL is sent to the page through mHandler; any other rc shows the server's "des" text. Every
     * callback dismisses the loading dialog.
     */
    public void upLoad(JSONArray jsonArray) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imglist", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            loading.dismiss();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        builder.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String flag) {
                loading.dismiss();
                try {
                    if (object.getInt("rc") == 0) {
                        List<UploadImgObj> img = GsonTools.changeGsonToList(GsonTools.removeServerInfo(object, "imglist"), UploadImgObj.class);
                        if (img != null && img.size() > 0) {
                            String bytes = img.get(0).getUrl();
                            Message msg = mHandler.obtainMessage();
                            msg.obj = bytes;
                            mHandler.sendMessage(msg);
                        }
                    } else {
                        Toast.makeText(ActivitesDetailActivity.this, object.getString("des"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String flag) {
                loading.dismiss();
                Toast.makeText(ActivitesDetailActivity.this, "请重试！", Toast.LENGTH_SHORT).show();
            }
        });
        HttpManagerUtil httpManager = builder.create();
        String requestMessage = HttpUtil.getRequestBody(jsonObject);
        httpManager.excute((httpManager.createService(NewsService.class)).uploadImage(requestMessage));
    }

    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            String result = (String) msg.obj;
            detailWebview.loadUrl("javascript:loadPhoto(\"" + result + "\")");
        }
    };


    /**
     * Reading and base64-encoding files runs on a worker thread to keep it off the UI thread. Each
     * entry with a non-empty file name becomes {"imgbase64", "imgname"}, and the array is posted
     * to handler with code LoadImage for upLoad. Any exception in the loop is logged and nothing
     * is posted.
     */
    private void formatBasePic(ArrayList<PhotoModel> pl) {
        final ArrayList<PhotoModel> picList = pl;

        Thread uploadThread = new Thread() {
            public void run() {
                try {
                    JSONArray paraJson = new JSONArray();
                    int photoNumber = picList.size();
                    for (int index = 0; index < photoNumber; index++) {
                        JSONObject item = new JSONObject();
                        String filePath = picList.get(index).getOriginalPath();
                        String fileName = FileUtils.getFileName(filePath);
                        if (!CommonAppUtil.isEmpty(fileName)) {
                            String imgBase64 = FileUtils.returnImageByte(filePath, getApplicationContext());
                            try {
                                item.put("imgbase64", imgBase64);
                                item.put("imgname", fileName);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            paraJson.put(item);
                        }
                    }
                    Message msg = Message.obtain();
                    msg.what = LoadImage;
                    msg.obj = paraJson;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        uploadThread.start();
    }

    @Override
    protected void onResume() {
        // Resumes the web view's JavaScript timers and media that onPause suspended.
        if (detailWebview != null) {
            detailWebview.onResume();
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Re-enables the pay button flag each time the screen returns to the foreground.
        isCanClickPayBtn = true;
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {

        if (detailWebview != null) {
            detailWebview.onPause();
            // After pausing, calls the page's click() function.
            detailWebview.loadUrl("javascript:click()");
        }
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (detailWebview != null) {
            // Calls the page's pause() before destroying the web view. It then unregisters the
            // login and pay listeners added in onCreate and initData.
            detailWebview.loadUrl("javascript:pause()");
            detailWebview.destroy();
        }
        LoginListenManager.unRegisterItemState(this);
        WXPayManager.unRegisterWXPayListener(this);
        super.onDestroy();

    }

    /**
     * True while fullscreen web content (such as a video) is attached to web_video_lay.
     */
    private boolean inCustomView() {
        return (mCustomView != null);
    }

    /**
     * Delegates to the chrome client so the fullscreen teardown lives in one place.
     */
    private void hideCustomView() {
        if (detailWebview != null)
            innerWebChromeClient.onHideCustomView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. It first leaves fullscreen video, otherwise it reuses
        // the back button's history-or-finish logic.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inCustomView()) {
                hideCustomView();
                return true;
            } else {
                back.performClick();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onBackPressed() {
        // Leaves fullscreen video instead of closing the screen.
        if (inCustomView()) {
            hideCustomView();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Callback saved from onShowCustomView and answered when fullscreen content is hidden.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;


    private View mCustomView;
    /**
     * Container that holds the fullscreen custom view while the web view is hidden.
     */
    FrameLayout web_video_lay;
    WebChromeClient innerWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The loading dialog closes only when progress reaches 100.
            if (newProgress == 100 && loading.isShowing()) {
                loading.dismiss();
            }
            super.onProgressChanged(view, newProgress);//用来向客户端传送加载的进度值newProgress
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's own title replaces the title from the intent or server; an empty title
            // falls back to a string resource.
            if (!CommonAppUtil.isEmpty(title)) {
                titleTxt.setText(title);
            } else {
                titleTxt.setText(getString(R.string.activites_detail));
            }
            Log.i("adWebTitle", "" + title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // Overwrites any earlier pending callback. Returning true tells the web view this
            // activity will answer it in onActivityResult.
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one custom view is kept. A second request is answered immediately as hidden.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            Log.e("onConfigurationChanged", " onShowCustomView-------------->");
            mCustomView = view;
            web_video_lay.addView(mCustomView);
            mCustomViewCallback = callback;
            detailWebview.setVisibility(View.GONE);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Restores the web view even when no custom view is attached, then removes the view
            // and notifies its saved callback.
            detailWebview.setVisibility(View.VISIBLE);
            if (mCustomView == null)
                return;
            Log.e("onConfigurationChanged", " onHideCustomView-------------->");
            mCustomView.setVisibility(View.GONE);
            web_video_lay.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                final String[] resources = request.getResources();
                String requestPermission = "";

                // Only audio capture leads to a runtime request, for RECORD_AUDIO. A request
                // without audio, such as camera only, is denied at once.
                for (String resource : resources) {
                    if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                        requestPermission = Manifest.permission.RECORD_AUDIO;
                        break;
                    }
                }
                if (requestPermission.length() == 0) {
                    // request only video
                    request.deny();
                    return;
                }

                // Stored in a field because requestPermissions reports its outcome asynchronously
                // through it. When allowed, every requested resource is granted; for example,
                // [video, audio] grants both after RECORD_AUDIO is approved.
                PermissionCall = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (HasPermission) request.grant(resources);
                            else request.deny();
                        } catch (Exception e) {
                        }
                    }
                };

                requestPermissions(requestPermission);
            }
        }
    };

    /**
     * Hands the URL to the system as an ACTION_VIEW intent instead of downloading inside the app.
     */
    void downLoadFile(String url) {

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void wxPayState(int error) {
        // The log lines mark 0 as success, -1 as failure and -2 as cancel. Only success queries
        // the server; the other two just close the dialog, and any other code is ignored.
        switch (error) {
            case 0:
                getPayResult(order_id);
                Logger.d("微信支付结果------- 成功！");
                break;
            case -1:
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Logger.d("微信支付结果------- 失败！");
                break;
            case -2:
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Logger.d("微信支付结果------- 取消！");
                break;
        }
    }

    /**
     * Posts ordertype "3", the token and the order id to the WeChat pay result endpoint. Success
     * depends on "des" being exactly "成功". A missing "rc" or "des" throws before either branch
     * runs.
     */
    private void getPayResult(String orderid) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("ordertype", "3");
            obj.put("token", MyApplication.getUserToken());
            obj.put("order_id", orderid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil.Builder hBuilder = new HttpManagerUtil.Builder(this);
        hBuilder.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String flag) {

                try {
                    int rc = object.getInt("rc");
                    Logger.d("支付结果--------" + object.toString());
                    if (object.getString("des").equals("成功")) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        paySuccess();
                    } else {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        payError("支付失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String flag) {
                CommonAppUtil.showCustomToast(ActivitesDetailActivity.this, getString(R.string.volley_error));
            }
        });
        HttpManagerUtil hHttpManager = hBuilder.create();

        hHttpManager.excute((hHttpManager.createService(CommonService.class)).getActiveWxPayResult(
                HttpUtil.getRequestBody(obj)));
    }

    /**
     * Shows the given message as a custom toast.
     */
    public void payError(String error) {
        Logger.d("&&&&&&&&&&&&&&&&&&活动支付&&&&&&&&&&&&&&&&&&&& -- paySucess()");
        CommonAppUtil.showCustomToast(error);
    }

    /**
     * Tells the page the payment succeeded through its paySucess() function, unless the screen is
     * finishing.
     */
    public void paySuccess() {
        Logger.d("&&&&&&&&&&&&&&&&&&活动支付&&&&&&&&&&&&&&&&&&&& -- paySucess()");
        if (!isFinishing())
            detailWebview.loadUrl("javascript:paySucess()");
    }

    /**
     * Intentionally empty; login changes are handled in onUserLoginChanged.
     */
    @Override
    public void onUserLoinChanged(String status) {

    }

    @Override
    public void onUserLoginChanged() {
        // After a login, a missing mobile number or record opens phone binding. Otherwise the
        // user-formatted URL is reloaded. In both cases the token is then pushed to the page,
        // except when the web view is null. A logout closes the screen.
        if (CommonAppUtil.isLogin()) {
            UserInfo user = app.getUserInfo();
            String url = "";
            if (CommonAppUtil.isEmpty(user.getMobile()) || activityObject == null) {
                bindMobile();
            } else {
                url = activityObject.getHtmlIdFormat(app.getUserInfo(), activeDetailId == null ? "" : activeDetailId, activityObject != null ? activityObject.getId() : "");
                if (detailWebview != null)
                    detailWebview.loadUrl(url);
                else
                    return;
            }
            sendTokenToWeb();
        } else {
            Toast.makeText(ActivitesDetailActivity.this, getString(R.string.need_login), Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("onConfigurationChanged", "orientation:" + newConfig.orientation);
        // Portrait restores the window chrome and the title bar. Landscape switches the window to
        // fullscreen and hides the title bar.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //设置竖屏显示
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (titleLayout != null)
                    titleLayout.setVisibility(View.VISIBLE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                //设置横屏显示
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (titleLayout != null) {
                    Log.e("onConfigurationChanged", "orientation: View.GONE");
                    titleLayout.setVisibility(View.GONE);
                }

                break;
        }
    }

    /**
     * 请求权限兼容低版本
     */
    boolean HasPermission;
    /**
     * HasPermission holds the last request outcome and must be set before PermissionCall runs,
     * since the callback reads it.
     */
    Runnable PermissionCall;

    /**
     * Requires PermissionCall to be set. Below Android M, or when nothing is missing, it runs
     * immediately with HasPermission true; otherwise SoulPermission asks the user and either
     * answer runs PermissionCall.
     */
    private void requestPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !mPermissionsChecker.lacksPermissions(permissions)) {
            HasPermission = true;
            PermissionCall.run();
        } else {
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(permissions),
                    new CheckRequestPermissionsListener() {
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
        }
    }

    /**
     * Reports the page name, record title, category and id to analytics, but only once a record
     * with a non-empty title exists.
     */
    private void statistics() {
        if (activityObject != null && !TextUtils.isEmpty(activityObject.getTitle())) {
            LogUtil.e("活动 数据统计------》" + JsonUtils.toJson(activityObject));
            AnalysisUtils.setAppPageName("ActivitesDetailActivity", activityObject.getTitle(), "活动", activityObject.getId(), "活动", "");
        }
    }
}
