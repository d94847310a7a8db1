/*
 * Shows a web page from the launching intent's "url" in a bridge-enabled WebView, with a title
 * bar, share board and back handling, and lets the page call native code through named bridge
 * handlers. The photo flow runs through several steps: the page calls "choosePhoto",
 * enterChoosePhoto opens the selector, onActivityResult resolves the chosen file paths, and
 * formatBasePic base64-encodes them on a worker thread. That worker hands the JSON array to
 * `handler` on the main thread, upLoad posts it to the server, and mHandler passes the first
 * returned URL back to the page's loadPhoto function. selectedPhotoList, the loading dialog and
 * contentTitle are shared across these steps.
 */
package com.project.module_home.common;

import android.content.Context;
import android.content.Intent;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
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
import com.project.common.constant.AppConstant;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.PhotoModel;
import com.project.common.photos.PhotoSelectorActivity;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FileUtils;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.view.CustomShareBoardView;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_home.R;
import com.project.module_home.bean.UploadImgObj;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened through the router path; onCreate reads the "url", "title", "isShare" and "backtomain"
 * extras from the launching intent.
 */
@Route(path = "/module_home/AdPopActivity")
public class AdPopActivity extends BottomAnimBaseActivity {
    //是否回到主页
    boolean isBackToMain = false;

    private ImageButton btn_back;
    private ImageView btn_close;
    private Context mContext;
    private BridgeWebView webView;
    private TextView texTitle;
    private String contentUrl;
    private String contentTitle;
    /**
     * Raw string extra; only the exact value "true" hides the share button.
     */
    private String isShare;
    private ProgressBar mProgressBar;
    /**
     * Anchor view for the share popup, which is shown at its bottom edge.
     */
    private RelativeLayout contentLayout;//分享栏


    /**
     * Overlay on ad_root_view that shows a failure state when offline and calls onReload when the
     * user retries.
     */
    private LoadingControl loadingControl;
    private RelativeLayout ad_root_view;
    /**
     * While true, each download link is handed to an external viewer; the listener sets it back to
     * true after every download event.
     */
    private boolean isDownload = true;

    //选择的图片集合
    private List<PhotoModel> selectedPhotoList = new ArrayList<>();

    /**
     * Message code the encoding thread uses to tag its result for `handler`.
     */
    private int LoadImage = 333333;

    /**
     * Shown when a selection comes back in onActivityResult and dismissed on any failure along the
     * path, or when the upload responds or errors.
     */
    private LoadingDialog loading;

    /**
     * Created on the UI thread during construction, so formatBasePic's worker thread can hand its
     * result here and upLoad runs on the main thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LoadImage){
                JSONArray jsonArray = (JSONArray) msg.obj;
                Logger.i(jsonArray.toString());
                // Skips the network request and dialog work when the activity is already closing,
                // since the encoding thread may finish after the user has left.
                if (!isFinishing())
                    upLoad(jsonArray);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_pop);

        mContext = this;

        ad_root_view = (RelativeLayout) findViewById(R.id.ad_root_view);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content_layout);

        View share_btn = findViewById(R.id.share_btn);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareNews();
            }
        });

        //返回
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        mProgressBar = (ProgressBar) findViewById(R.id.web_progressbar);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //需要回到主页且主页未运行时启动主页并关闭，否则网页后退
                if (isBackToMain && !AppConstant.isRunning){
                    // Main page is not running, so it is started first; finish() then leaves it as
                    // the screen underneath instead of closing the app.
                    ARouter.getInstance().build("/app/Main").navigation();
                    finish();
                }else {
                    goWebBack();
                }
            }
        });

        //关闭
        btn_close = (ImageView) findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        texTitle = (TextView) findViewById(R.id.txt_title);
        Intent parmsIntent = getIntent();
        if (parmsIntent.hasExtra("backtomain"))
            isBackToMain = parmsIntent.getBooleanExtra("backtomain", false);
        contentUrl = parmsIntent.getStringExtra("url");
        isShare = parmsIntent.getStringExtra("isShare");
        if (isShare != null && isShare.equals("true")){
            share_btn.setVisibility(View.GONE);
        }
        Logger.d("-----增加指动生活-------"+contentUrl);

        contentTitle = parmsIntent.getStringExtra("title");
        // A title passed in the intent takes precedence; onReceivedTitle fills in the page title
        // only while contentTitle is still empty.
        if (!CommonAppUtil.isEmpty(contentTitle)) {//若传过来的title不为空
            texTitle.setText(contentTitle);
        }

        webView = (BridgeWebView) findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(contentTitle)){//如果传过来的title 为空，将从H5传过来的title赋值给title成员变量
                    contentTitle = title;
                    texTitle.setText(contentTitle);
                }
                Log.i("adWebTitle", title + "");
            }

            // 获取加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i("LivePlayProgress",newProgress+"");
                // Progress runs 0 to 100; onReload resets it to 0 and makes it visible again
                // before reloading.
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    if (webView != null && (webView == null || webView.state != null)) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            }
        });

        webView.getSettings().setBuiltInZoomControls(false);//关闭缩放功能
        webView.setHorizontalScrollbarOverlay(false);
        webView.getSettings().setJavaScriptEnabled(true);//支持js
        webView.getSettings().setDomStorageEnabled(true);//支持DOM
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode only exists from API 21, hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setUseWideViewPort(true);//图片自适应手机屏幕
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webView.getSettings().setLoadWithOverviewMode(true);//适应屏幕


        //给原有的userAgent最后加上客户端标识
        String oldUserAgent = webView.getSettings().getUserAgentString();
        String setUserAgent = oldUserAgent + "/zonglan6756";
        webView.getSettings().setUserAgentString(setUserAgent);


        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                // Opens the download URL with ACTION_VIEW in the browsable category, so another
                // app handles the file; the MIME and length arguments are not used.
                if (isDownload) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(content_url);
                    startActivity(intent);
                }
                isDownload = true;
            }
        });


        //加载数据
        loadingControl = new LoadingControl(ad_root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {
                // Network is checked again on each retry; on failure the overlay stays in its
                // failed state, otherwise the progress bar restarts and contentUrl is loaded
                // again.
                if (!CommonAppUtil.isNetworkConnected(mContext)){
                    loadingControl.fail();
                }else {
                    loadingControl.success();
                    mProgressBar.setProgress(0);
                    mProgressBar.setVisibility(View.VISIBLE);
                    webView.loadUrl(contentUrl);
                }
            }
        });

        // With no network the page is never requested at start-up; only onReload can load it
        // later.
        if (!CommonAppUtil.isNetworkConnected(mContext)){//无网络
            loadingControl.fail();
        }else {
            webView.loadUrl(contentUrl);
        }

        // Opens the photo selector whether or not the JSON in data parses, and `function` is not
        // called. The picked photo reaches the page later through the JavaScript loadPhoto call
        // made in mHandler.
        webView.registerHandler("choosePhoto", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String type = jsonObject.getString("type");
                    String num = jsonObject.getString("num");// 张数
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                enterChoosePhoto();
            }
        });

        //进入记者中心module_intelligence/JournalistCenterActivity
        webView.registerHandler("pushToReporterCenter", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("ActivitiesDetail", "data: " + data);
                try {
                    JSONObject jsObj = new JSONObject(data);
                    // getString throws when "clientId" is missing; the catch below just logs, so
                    // no navigation happens.
                    String clientId = jsObj.getString("clientId");
                    Log.i("ActivitiesDetail", "clientId: " + clientId);
                    ARouter.getInstance()
                            .build("/module_intelligence/JournalistCenterActivity")
                            .withString("clientUserId", clientId)
                            .navigation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //返回上一级页面
        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("ActivityReport", "data: " + data);
                // Closes the whole activity rather than stepping back through web history.
                finish();
            }
        });

        //点击指动号进入他的主页
        webView.registerHandler("h5JumpUserHomepage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Goes to the same route as pushToReporterCenter, but reads the id from the
                    // "userId" key.
                    String userId = jsonObject.getString("userId");
                    ARouter.getInstance()
                            .build("/module_intelligence/JournalistCenterActivity")
                            .withString("clientUserId", userId)
                            .navigation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Created last, so it exists before any selector result can reach onActivityResult.
        loading = new LoadingDialog(this);

    }

    /**
     * Steps back through the WebView's history when there is one; with no history or no view, the
     * activity finishes.
     */
    private void goWebBack(){
        if (webView!=null&&webView.canGoBack()){
            webView.goBack();
        }else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Uses the same rule as the title-bar back button, and returns true so the key counts
            // as handled here.
            if (isBackToMain && !AppConstant.isRunning){
                ARouter.getInstance().build("/app/Main").navigation();
                finish();
            }else {
                goWebBack();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isBackToMain && !AppConstant.isRunning){
            ARouter.getInstance().build("/app/Main").navigation();
            finish();
        }else {
            goWebBack();
        }
    }


    //+++++++++++++++++++++++++++++++++++++++++++ 用于选择图片 ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    private void enterChoosePhoto() {
        // Copies the current selection into a fresh ArrayList, because putParcelableArrayList
        // requires an ArrayList.
        ArrayList<PhotoModel> _photos = new ArrayList<PhotoModel>();
        if(selectedPhotoList.size() > 0) {
            _photos.addAll(selectedPhotoList);
        }
        Intent intent = new Intent(this, PhotoSelectorActivity.class);
        // Limits the selector to one photo, which matches upLoad using only the first returned
        // URL.
        intent.putExtra("key_max", 1);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selected", _photos);
        intent.putExtras(bundle);intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Request code 22222 is the one onActivityResult checks.
        startActivityForResult(intent, 22222);
    }

    @Override
    protected void onPause() {
        if(webView != null) {
            // Pauses the page's JavaScript timers and media while the screen is hidden; onResume
            // restarts them before the superclass call.
            webView.onPause();
        }
        super.onPause();
        // The analytics session is paused and resumed along with the activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        if(webView != null) {
            webView.onResume();
        }
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // The view is detached from its parent before it is destroyed, and its clients and
        // JavaScript are switched off first so no callbacks reach a destroyed view.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    private void shareNews(){
        CustomShareBoardView shareBoard = new CustomShareBoardView(this);
        shareBoard.setFocusable(true);
        shareBoard.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        shareBoard.showAtLocation(contentLayout,
                Gravity.BOTTOM, 0, 0);
        // Falls back to the app name and keeps it in contentTitle, so later shares reuse it.
        if(CommonAppUtil.isEmpty(contentTitle)) {
            contentTitle = getString(R.string.app_name);
        }
        shareBoard.setShareContent(null,-1,contentUrl,
                contentTitle, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; any non-null data is processed.
        if(requestCode == 22222) {//选择好图片
            if(data != null) {
                loading.show();
                // getExtras() and the "photos" list are assumed to be present whenever data is
                // non-null.
                ArrayList<PhotoModel> photoModels = data.getExtras().getParcelableArrayList("photos");
                // Replaces the old selection with the new one, so the next enterChoosePhoto
                // preselects it.
                this.selectedPhotoList.clear();
                this.selectedPhotoList.addAll(photoModels);
                boolean photoSucess = true;
                final ArrayList<PhotoModel> temp = new ArrayList<PhotoModel>();
                // Entries whose path is "default" are skipped. Every other path is resolved
                // through returnImagePath, and the first null or empty result stops the loop.
                // Example: with two real photos where the second fails, nothing is uploaded and
                // the storage toast is shown.
                for (PhotoModel model : selectedPhotoList) {
                    if (model.getOriginalPath().equals("default"))
                        continue;
                    String base64Path = FileUtils.returnImagePath(model.getOriginalPath(), this);
                    if (base64Path != null && !base64Path.equals("")) {
                        // The resolved path replaces the original on the model, so formatBasePic
                        // reads from it.
                        model.setOriginalPath(base64Path);
                    } else {
                        photoSucess = false;
                        loading.dismiss();
                        break;
                    }
                    temp.add(model);
                }
                if (photoSucess){
                    formatBasePic(temp);
                } else {
                    loading.dismiss();
                    Toast.makeText(AdPopActivity.this, "手机存储空间不足", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Runs on a new thread because encoding image files to base64 can be slow. Each path with a
     * non-empty file name becomes an object with "imgbase64" and "imgname", and paths with an
     * empty name are left out of the array. The finished array goes to `handler` tagged with
     * LoadImage.
     */
    private void formatBasePic(final ArrayList<PhotoModel> picList) {
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONArray imgJsonArray = new JSONArray();
                    for (int i = 0, j = picList.size(); i < j; i++) {
                        JSONObject imgJson = new JSONObject();
                        PhotoModel photoModel = picList.get(i);
                        String path = photoModel.getOriginalPath();
                        String imgName = FileUtils.getFileName(path);
                        if (!CommonAppUtil.isEmpty(imgName)) {
                            String imgStr = FileUtils.returnImageByte(path, getApplicationContext());
                            try {
                                imgJson.put("imgbase64", imgStr);
                                imgJson.put("imgname", imgName);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            imgJsonArray.put(imgJson);
                        }
                    }
                    // Message.obtain reuses a pooled message instead of allocating a new one.
                    Message message = Message.obtain();
                    message.what = LoadImage;
                    message.obj = imgJsonArray;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * Wraps the array under "imglist" and posts it through the upload service. A response with rc
     * 0 is parsed into UploadImgObj entries and the first URL goes to mHandler. Any other rc shows
     * the server's "des" text.
     */
    public void upLoad(JSONArray imgJsonArray)
    {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("imglist", imgJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            loading.dismiss();
        }
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener(){

            @Override
            public void onNext(JSONObject jsonObject, String showMessage) {
                // Dismissed as soon as any response arrives, before the rc check, so the dialog
                // closes on both success and failure.
                loading.dismiss();
                try {
                    int rc = jsonObject.getInt("rc");
                    if(rc == 0){
                        String serverJson = GsonTools.removeServerInfo(jsonObject, "imglist");
                        List<UploadImgObj> lists = GsonTools.changeGsonToList(serverJson, UploadImgObj.class);
                        // An empty or unparsable list sends nothing to the page.
                        if (lists != null && lists.size() > 0){
                            String urlStr = lists.get(0).getUrl();
                            Message message = mHandler.obtainMessage();
                            message.obj = urlStr;
                            mHandler.sendMessage(message);
                        }
                    }else{//上传失败
                        Toast.makeText(AdPopActivity.this, jsonObject.getString("des"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String message) {
                loading.dismiss();
                Toast.makeText(AdPopActivity.this, "请重试！", Toast.LENGTH_SHORT).show();
            }

        }).create().excute(HttpManagerUtil.createService(NewsService.class).uploadImage(HttpUtil.getRequestBody(requestJson)));
    }

    /**
     * Overrides dispatchMessage, so this runs for every message the handler receives, right after
     * the default dispatch.
     */
    Handler mHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            String url = (String) msg.obj;
            //调用js，地址转义为JS字符串字面量
            webView.loadUrl("javascript:loadPhoto(" + JSONObject.quote(url) + ")");
        }
    };


}
