/*
 * Shows a web page in a full-screen bridge web view and gives the page native features through
 * named JsBridge handlers. onCreate sets up the status bar and registers for EventBus events. It
 * then reads the intent extras, configures and loads the web view, and registers the handlers, in
 * that order. An image request from the page goes through a permission check, the multi-image
 * picker and onActivityResult, then Luban compression on an io thread and an upload, and the
 * resulting addresses return to the page through "getImg". A video request opens
 * MediaSelectActivity, whose choice arrives later as a VideoInfoEvent and is uploaded and returned
 * through "getVideo". The back key and back button both go through goWebBack, while isCloseClicked
 * links the close button to the page's "getBack" call.
 */
package com.project.module_mine.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gyf.immersionbar.ImmersionBar;
import com.project.common.activity.MediaSelectActivity;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.eventObj.VideoInfoEvent;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.Net.NetWorkUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.QinuUtil;
import com.project.common.utils.image.QinuUtil2;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_mine.R;
import com.project.module_mine.mine.bean.WorkSpaceEnum;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

@Route(path = "/module_mine/WebViewActivityV9")
public class WebViewActivityV9 extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_title_bar, rootView;
    private BridgeWebView webView;
    private ImageView close_btn;
    private LoadingDialog loadingDialog;
    private ProgressBar mProgressBar;
    /**
     * Read from the "isHideBack" extra; it only decides whether the back button is visible, and
     * the back key still works either way.
     */
    private boolean isHideBack = false;
    private Context mContext;
    private TextView txt_title;
    private ImageButton btn_back;
    /**
     * Overwritten in getExtra with the "url" extra, so it is null when the extra is absent.
     */
    private String loadUrl = "";
    /**
     * Compared with the INTELLIGENT_EDIT code in onClick and goWebBack; when it matches, leaving
     * the start of the history asks the page to save a draft instead of finishing.
     */
    private String buttonalias;//功能类唯一标识
    private int innerId;
    private LoadingControl loadingControl;
    private ImmersionBar mImmersionBar;
    /**
     * Holds the thumbnail path of the latest video event, and onVideoInfoEvent sets it before
     * startUploadVideo reads thum[0].
     */
    String[] thum;
    /**
     * Two-element upload input, video path first and thumbnail path second, rebuilt on every video
     * upload.
     */
    private String[] arr;
    //如果点击了关闭按钮，则直接关闭，不调保存接口
    private boolean isCloseClicked = false;
    //图片最大显示数
    private static final int MAX_PIC_COUNT = 9;

    //相册回调
    private static final int AC_REQUEST_CODE_MULTI_IMAGE = 3;
    //历史选择
    private List<String> mLocalPhotoList = new ArrayList<>();
    /**
     * Collects the full addresses of uploaded images; it is cleared together with mLocalPhotoList
     * whenever a new picker result arrives, so it only holds the latest batch.
     */
    private List<String> mQinuPhotoList = new ArrayList<>();

    //七牛公共上传工具
    private QinuUtil2 mQinu = new QinuUtil2();
    /**
     * The two upload helpers each keep a single listener, which is replaced before every upload:
     * mQinu serves videos and qinu serves images.
     */
    private QinuUtil qinu = new QinuUtil();

    /**
     * getExtra must run before initUI because initUI loads loadUrl and reads isHideBack, and
     * setRegister must run after initUI because it registers handlers on the web view that initUI
     * finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workspace);
        hideTitleBar();
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        hideSupportActionBar();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        mImmersionBar = ImmersionBar.with(this);
        // Resizing the window for the soft keyboard keeps inputs in the web page visible above the
        // keyboard while the status bar uses dark icons.
        mImmersionBar.keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // Paired with the unregister in onDestroy, and needed so the VideoInfoEvent posted after
        // video selection reaches onVideoInfoEvent.
        EventBus.getDefault().register(this);
        mContext = WebViewActivityV9.this;
        getExtra();
        initUI();
        initListener();
        setRegister();
    }

    /**
     * Handles only a successful picker result; a missing intent or an empty "select_result" list
     * leaves the previous selection untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == AC_REQUEST_CODE_MULTI_IMAGE) {
            if (data == null) return;
            ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
            if (resultList == null || resultList.size() <= 0) return;
            // A new selection replaces the old one instead of adding to it, so picking 3 photos
            // after an earlier batch of 2 compresses and uploads only the 3.
            mLocalPhotoList.clear();
            mQinuPhotoList.clear();
            mLocalPhotoList.addAll(resultList);
            String[] imagePaths = new String[mLocalPhotoList.size()];
            for (int i = 0; i < mLocalPhotoList.size(); i++) {
                imagePaths[i] = mLocalPhotoList.get(i);
            }
            // Compression runs asynchronously, and the upload starts from its completion callback.
            compressImage(mLocalPhotoList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The web view is detached from its parent before destroy and then set to null, so callbacks
     * that arrive later see null and return early instead of touching a destroyed view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Missing extras give a null url and alias, inner_id 0, and isHideBack false.
     */
    private void getExtra() {
        loadUrl = getIntent().getStringExtra("url");
        innerId = getIntent().getIntExtra("inner_id", 0);
        buttonalias = getIntent().getStringExtra("buttonalias");
        isHideBack = getIntent().getBooleanExtra("isHideBack", false);
    }

    private void initUI() {
        loadingDialog = new LoadingDialog(this);
        rl_title_bar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        rootView = (RelativeLayout) findViewById(R.id.rootView);
        mProgressBar = (ProgressBar) findViewById(R.id.web_progressbar);
        txt_title = (TextView) findViewById(R.id.txt_title);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        close_btn = (ImageView) findViewById(R.id.close_btn);
        webView = (BridgeWebView) findViewById(R.id.webView);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setHorizontalScrollbarOverlay(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Mixed content mode exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(0);
        }
        // Wide viewport together with overview mode scales the page to the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The platform's default user agent is kept and a fixed suffix is appended, so requests
        // from this view carry both.
        String ua = webView.getSettings().getUserAgentString();
        ua = ua + "/zonglan6756";
        webView.getSettings().setUserAgentString(ua);
        // Progress is shown before the null checks, but the bar is hidden and loading marked
        // successful only at 100 and only while the view and its state field exist.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                if (webView == null) {
                    return;
                }
                if (webView.state == null) {
                    return;
                }
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    if (loadingControl != null) {
                        loadingControl.success();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.i("onReceivedTitle", "" + title);
                // Prefixing with an empty string shows the text "null" rather than failing when
                // the page has no title.
                txt_title.setText("" + title);
            }
        });
        // Returning false lets the web view load every URL itself, so links open inside this page
        // rather than in another app.
        webView.setCutstomWebViewClientListener(new BridgeWebView.CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("CustomWebViewListener", "url: " + url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("CustomWebViewListener", "onPageStarted");
            }
        });
        // Concatenating with an empty string turns a null URL into the text "null" instead of
        // passing null.
        webView.loadUrl(loadUrl + "");
        // Created after the page load starts; the progress callback checks it for null before
        // calling success.
        loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
            }
        }, false);
        //设置状态栏高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_title_bar.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        rl_title_bar.setLayoutParams(layoutParams);
        // INVISIBLE keeps the button's space in the layout, so the title does not shift when the
        // back button is hidden.
        if (isHideBack) {
            btn_back.setVisibility(View.INVISIBLE);
        } else {
            btn_back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * None of the handlers answers through its CallBackFunction; results go back to the page
     * through separate callHandler calls such as "getImg" and "getVideo".
     */
    private void setRegister() {
        //写作Web选择本地图片
        webView.registerHandler("upImg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The picker opens only after storage write permission is granted; on denial a
                // dialog is shown and the page gets nothing back.
                String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build(writePermission),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                startMultiImagePicker();
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                CommonAppUtil.showMissingPermissionDialog(WebViewActivityV9.this);
                            }
                        });
            }
        });
        //写作Web选择本地视频
        webView.registerHandler("upVideo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build(writePermission),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                // Started without a result code; the chosen video comes back as a
                                // VideoInfoEvent that onVideoInfoEvent handles.
                                Intent videoIntent = new Intent(WebViewActivityV9.this, MediaSelectActivity.class);
                                startActivity(videoIntent);
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                CommonAppUtil.showMissingPermissionDialog(WebViewActivityV9.this);
                            }
                        });
            }
        });
        //js 调用 Native 方法 cancleSave：能回退则回退，否则关闭页面
        webView.registerHandler("cancleSave", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        //js 调用 Native 方法 goNewsDetails，跳转新闻详情
        webView.registerHandler("goNewsDetails", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("goNewDetails", "data: " + data);
                try {
                    // The payload is turned into a News object through GsonTools; malformed JSON
                    // is logged and the tap does nothing.
                    JSONObject jsonobj = new JSONObject(data);
                    News news = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(jsonobj), News.class);
                    if (news != null) {
                        String detailUrl = "";
                        if (!CommonAppUtil.isEmpty(news.getDetailurl())) {
                            detailUrl = news.getDetailurl();
                        }

                        // Stays -1 when the content type is not a number; for example "12" gives
                        // 12, while "abc" or null makes parseInt throw and keeps -1.
                        int contentType = -1;
                        try {
                            contentType = Integer.parseInt(news.getConenttype());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // Among the three detail handlers only this one copies the news id into an
                        // empty content id before opening the detail page.
                        if (!CommonAppUtil.isEmpty(news.getNewsid()) && CommonAppUtil.isEmpty(news.getConentid())) {
                            news.setConentid(news.getNewsid());
                        }
                        SkipToNewsDetailUtils mNewsDetailUtils = new SkipToNewsDetailUtils(mContext);
                        mNewsDetailUtils.skipToDetail(news, contentType, detailUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //native 调用 js 方法 getUserData，传给 js 用户信息
        JSONObject userData = new JSONObject();
        try {
            userData.put("mobile", MyApplication.getUserMobile());
            userData.put("headImg", MyApplication.getInstance().getUserInfo().getHeadImg());
            userData.put("name", MyApplication.getInstance().getUserInfo().getName());
            userData.put("userId", MyApplication.getUserId_2());
            userData.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page's reply to the user data is only logged.
        webView.callHandler("getUserData", userData.toString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.i("isLogin", "" + data);
            }
        });
        //JS调用Native 方法 getBack
        webView.registerHandler("getBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // After the close button sets the flag the page's request closes the activity;
                // otherwise it steps back in history and does nothing when there is no history.
                if (isCloseClicked) {
                    finish();
                } else {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    }
                }
            }
        });
        //js 调用 Native 方法 toNewsDetail，跳转新闻详情
        webView.registerHandler("toNewsDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("ToNewsDetail", "data: " + data);
                try {
                    JSONObject jsonobj = new JSONObject(data);
                    News news = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(jsonobj), News.class);
                    if (news != null) {
                        String detailUrl = "";
                        if (!CommonAppUtil.isEmpty(news.getDetailurl())) {
                            detailUrl = news.getDetailurl();
                        }

                        int contentType = -1;
                        try {
                            contentType = Integer.parseInt(news.getConenttype());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        SkipToNewsDetailUtils mNewsDetailUtils = new SkipToNewsDetailUtils(mContext);
                        mNewsDetailUtils.skipToDetail(news, contentType, detailUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //js 调用 Native 方法 goDetails，跳转新闻详情
        webView.registerHandler("goDetails", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("goNewDetails", "data: " + data);
                try {
                    JSONObject jsonobj = new JSONObject(data);
                    News news = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(jsonobj), News.class);
                    if (news != null) {
                        String detailUrl = "";
                        if (!CommonAppUtil.isEmpty(news.getDetailurl())) {
                            detailUrl = news.getDetailurl();
                        }

                        int contentType = -1;
                        try {
                            contentType = Integer.parseInt(news.getConenttype());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        SkipToNewsDetailUtils mNewsDetailUtils = new SkipToNewsDetailUtils(mContext);
                        mNewsDetailUtils.skipToDetail(news, contentType, detailUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //跳转记者个人中心
        webView.registerHandler("pushToReporterCenter", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("ActivitiesDetail", "data: " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing "clientId" key throws a JSONException, which is caught, so no
                    // navigation happens.
                    String clientId = jsonObject.getString("clientId");
                    Log.i("ActivitiesDetail", "clientId: " + clientId);
                    ARouter.getInstance().
                            build("/module_intelligence/JournalistCenterActivity").
                            withString("clientUserId", clientId).
                            navigation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        //返回按钮
        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("ActivityReport", "data: " + data);
                // Unlike cancleSave, this closes the activity even when the web view has history
                // to go back to.
                finish();
            }
        });

        //H5 跳转用户主页 h5JumpUserHomepage
        webView.registerHandler("h5JumpUserHomepage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The page's "userId" value is passed as "clientUserId" to the same route that
                    // pushToReporterCenter uses.
                    String clientId = jsonObject.getString("userId");
                    ARouter.getInstance().
                            build("/module_intelligence/JournalistCenterActivity").
                            withString("clientUserId", clientId).
                            navigation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initListener() {
        btn_back.setOnClickListener(this);
        close_btn.setOnClickListener(this);
    }

    /**
     * The back button clears isCloseClicked and walks the web history. The close button sets the
     * flag so a later "getBack" from the page closes the activity, and every branch of the close
     * path finishes.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            isCloseClicked = false;
            goWebBack();
        } else if (v.getId() == R.id.close_btn) {
            isCloseClicked = true;
            if (WorkSpaceEnum.INTELLIGENT_EDIT.getCode().equals(buttonalias)) {
                //判断是否有网络
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    finish();
                    return;
                }
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * Every back key press is consumed and sent to goWebBack, so the system's default back
     * handling never runs for this activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            goWebBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 上传视频
     */
    private void startUploadVideo(String videoPath) {
        arr = new String[]{videoPath, thum[0]};
        mQinu.setUploadImgListener(new QinuUtil2.QiniuUploadImgListener() {
            @Override
            public void upLoadResult(String code, String[] values) {
                // Code "0" means success: values[0] is prefixed with the media base address to
                // give the video URL, and the thumbnail value is not sent to the page. The loading
                // dialog is dismissed on both outcomes.
                if ("0".equals(code)) {
                    String videoUrl = "https://media.example/" + values[0];
                    String thumbUrl = values[1];//这里未做处理
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    JSONObject videoJson = new JSONObject();
                    try {
                        videoJson.put("videoUrl", videoUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.i("uploadVideoResult", "videourl:" + videoUrl);
                    //将上传后的视频地址回传给web
                    webView.callHandler("getVideo", videoJson.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            Log.i("uploadVideoResult", "callback: " + data);
                        }
                    });
                } else {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastTool.showToast("上传失败");
                }
            }
        });
        mQinu.uploadVideo(arr);
    }

    //EventBus回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoInfoEvent(VideoInfoEvent event) {
        if (event == null) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        Log.i("videoInfoEvent", "videoPath: " + event.videoPath);
        thum = new String[]{event.thumbPath};
        startUploadVideo(event.videoPath);
    }

    /**
     * 上传图片到七牛
     *
     * @param datas 图片路径
     */
    public void uploadImageToQinu(String[] datas) {
        if (datas == null || datas.length == 0) {
            return;
        }
        loadingDialog.show();
        qinu.setUploadImgListener(new QinuUtil.QiniuUploadImgListener() {
            @Override
            public void upLoadResult(String info, String[] values) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // On success each key is prefixed with the base address in order; for example keys
                // a.jpg and b.jpg become two full addresses, are added to mQinuPhotoList and sent
                // as {"imgList":[...]} to the page's "getImg" handler.
                if ("0".equals(info)) {
                    //回调给web做处理
                    JSONArray imgArr = new JSONArray();
                    for (int i = 0; i < values.length; i++) {
                        String qinuLocalPath = "https://media.example/" + values[i];
                        Log.i("uploadQinuImage", "" + qinuLocalPath);
                        mQinuPhotoList.add(qinuLocalPath);
                        imgArr.put(qinuLocalPath);
                    }
                    JSONObject imgJson = new JSONObject();
                    try {
                        imgJson.put("imgList", imgArr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    webView.callHandler("getImg", imgJson.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            Log.i("uploadImageResult", "callback: " + data);
                        }
                    });
                } else {
                    ToastTool.showToast("上传失败");
                }
            }

        });
        qinu.uploadImg(datas);
    }

    /**
     * 压缩图片
     */
    private void compressImage(List<String> paths) {
        final List<String> compressedList = new ArrayList<>();
        Observable.from(paths)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        // A compression exception turns into an empty path that the filter drops,
                        // so one bad file leaves the batch instead of ending the stream; for
                        // example 3 picks with one failure upload 2 images.
                        try {
                            List<File> files = Luban.with(WebViewActivityV9.this).load(new File(s)).get();
                            // Luban returns a list for the one input file, and only its first
                            // entry is used.
                            if (files.size() > 0) {
                                return files.get(0).getAbsolutePath();
                            } else {
                                return "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                })
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return CommonAppUtil.isImageExist(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // The collected list is copied into an array because uploadImageToQinu
                        // takes a String array.
                        String[] compressedImagePaths = new String[compressedList.size()];
                        for (int i = 0; i < compressedList.size(); i++) {
                            compressedImagePaths[i] = compressedList.get(i);
                        }
                        uploadImageToQinu(compressedImagePaths);
                    }

                    // A stream error shows a toast and uploads nothing from the batch.
                    @Override
                    public void onError(Throwable e) {
                        Logger.i("e -- " + e.toString());
                        showToast("图片压缩失败");
                    }

                    @Override
                    public void onNext(String path) {
                        Log.i("compressedImage", "image: " + path);
                        compressedList.add(path);
                    }
                });
    }

    /**
     * 调用相册
     */
    private void startMultiImagePicker() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);
        intent.putExtra("max_select_count", MAX_PIC_COUNT);
        intent.putExtra("select_count_mode", 1);
        intent.putExtra("open_camera_front", false);
        startActivityForResult(intent, AC_REQUEST_CODE_MULTI_IMAGE);
    }


    /**
     * Steps back through web history first. At the start of the history, the INTELLIGENT_EDIT
     * alias asks the page to "saveDraft" with empty data and leaves the activity open until the
     * page or the close button closes it, while any other alias finishes.
     */
    private void goWebBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            if (WorkSpaceEnum.INTELLIGENT_EDIT.getCode().equals(buttonalias)) {
                webView.callHandler("saveDraft", "", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
            } else {
                finish();
            }
        }
    }

    /**
     * Every close path, including those started by bridge handlers, goes through here, so all
     * exits use no enter animation and the slide-out-to-bottom exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }

}
