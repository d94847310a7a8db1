/*
 * Hosts an H5 editor page in a BridgeWebView and serves its media requests. The page calls the
 * "upImg" or "upVideo" bridge handlers; the activity lets the user pick files, uploads them
 * through the QinuUtil helpers, and pushes the resulting URLs back through the page's "getImg" and
 * "getVideo" handlers. Images go from the picker result through Luban compression on an IO thread,
 * then upload. Videos arrive as a VideoInfoEvent on EventBus and are uploaded with their
 * thumbnail. A LoadingControl covers the page until loading finishes, and a LoadingDialog covers
 * each upload.
 */
package com.project.module_mine.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.project.common.activity.MediaSelectActivity;
import com.project.common.base.BaseActivity;
import com.project.common.eventObj.VideoInfoEvent;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.QinuUtil;
import com.project.common.utils.image.QinuUtil2;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_mine.R;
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

public class WorkspaceActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;

    private RelativeLayout rootView;

    private LoadingControl loadingControl;

    /**
     * Only used to close the activity.
     */
    private ImageButton btn_back;
    /**
     * Created in initUI; onDestroy sets it to null, and the progress callback checks for that so
     * it does nothing after teardown.
     */
    private BridgeWebView webView;

    //多图选择的请求码
    private static final int AC_REQUEST_CODE_MULTI_IMAGE = 3;
    //选取图片的最大数
    private static final int MAX_PIC_COUNT = 9;
    /**
     * Shown while an upload runs and dismissed by the upload listeners.
     */
    private LoadingDialog loadingDialog;

    //本地已选图
    private List<String> mLocalPhotoList = new ArrayList<>();
    //预览图（七牛返回）
    private List<String> mQinuPhotoList = new ArrayList<>();

    /**
     * Upload argument for the video helper: index 0 is the video path and index 1 is the thumbnail
     * path.
     */
    private String[] arr;

    /**
     * Uploads videos.
     */
    private QinuUtil2 mQinu = new QinuUtil2();
    /**
     * Uploads images.
     */
    private QinuUtil qinu = new QinuUtil();

    /**
     * Thumbnail path from the latest VideoInfoEvent; it must be set before startUploadVideo reads
     * thum[0].
     */
    String[] thum;

    /**
     * initUI must run before initListener and setRegister, because both use views it looks up.
     * EventBus registration here is paired with unregistration in onDestroy.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_workspace);
        hideTitleBar();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        hideSupportActionBar();
        EventBus.getDefault().register(this);
        initUI();
        initListener();
        setRegister();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the previous lists stay untouched.
        if (resultCode==RESULT_OK) {
            switch (requestCode) {
                case AC_REQUEST_CODE_MULTI_IMAGE://批量上传返回
                    if (data == null) {
                        return;
                    }
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    if(paths!=null&&paths.size()>0) {
                        // Both lists are reset together, so mQinuPhotoList ends up holding only
                        // the URLs of this batch once its upload succeeds.
                        mLocalPhotoList.clear();
                        mQinuPhotoList.clear();
                        mLocalPhotoList.addAll(paths);
                        //开始上传七牛云
                        String[] images = new String[mLocalPhotoList.size()];
                        for (int i = 0; i < mLocalPhotoList.size(); i++) {
                            images[i] = mLocalPhotoList.get(i);
                        }
                        // Uploading starts only after compression, not from the raw picked paths.
                        compressImage(mLocalPhotoList);
                    }
                    break;
            }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            // The WebView is detached from its parent and cleared of children before destroy(),
            // and the field is then nulled so late callbacks return early.
            webView.destroy();
            webView = null;
        }
    }

    private void initUI(){
        loadingDialog=new LoadingDialog(this);
        rootView=findViewById(R.id.rootView);
        btn_back=findViewById(R.id.btn_back);
        webView=findViewById(R.id.webView);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setHorizontalScrollbarOverlay(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // 启用 DOM storage
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);//设置这个属性，h5的网页上图片会按照手机屏幕的宽度自适应调整
        String ua = webView.getSettings().getUserAgentString();
        //在UA后追加自定义标识
        webView.getSettings().setUserAgentString(ua + "/zonglan6756");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress callbacks can still arrive after onDestroy has nulled the field.
                if (webView==null){
                    return;
                }
                // With no state set, the callback returns before the 100% check, so the loading
                // layer stays up and super is not called.
                if (webView.state==null){
                    return;
                }
                // Full progress, or a page state of "finish" at any progress value, closes the
                // loading layer.
                if (newProgress==100){
                    if (loadingControl!=null) {
                        loadingControl.success();
                    }
                }else {
                    //页面已标记完成时也关闭加载图层
                    switch (webView.state){
                        case "finish":
                            if (loadingControl!=null) {
                                loadingControl.success();
                            }
                            break;
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl("http://10.16.38.153:8083/edit/editor/0");
        // Created after loadUrl. Progress callbacks arriving before this line skip the loading
        // layer through the null checks.
        this.loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {

            }
        }, false);
        loadingControl.show();
    }
    /**
     * Both handlers ignore the page's data and never call its callback function; results are sent
     * later with webView.callHandler instead.
     */
    private void setRegister(){
        //上传图片
        webView.registerHandler("upImg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                startMultiImagePicker();
            }
        });
        //上传视频
        webView.registerHandler("upVideo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Write-storage permission is checked before the media selector opens. A denial
                // only shows the missing-permission dialog.
                SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                Intent intent = new Intent(WorkspaceActivity.this, MediaSelectActivity.class);
                                // Started without a request code, so nothing comes back through
                                // onActivityResult; the upload starts from onVideoInfoEvent
                                // instead.
                                startActivity(intent);
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                CommonAppUtil.showMissingPermissionDialog(WorkspaceActivity.this);
                            }
                        });
            }
        });
    }
    private void initListener(){
        btn_back.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
    //开始上传视频到七牛云
    private void startUploadVideo(String videoPath) {
        // A new array is built per upload, pairing the given video path with the thumbnail stored
        // earlier by onVideoInfoEvent.
        arr = new String[2];
        arr[0] = videoPath;
        arr[1] = thum[0];

        mQinu.setUploadImgListener(new QinuUtil2.QiniuUploadImgListener() {
            @Override
            public void upLoadResult(String isOk, String[] vidoeName) {
                // "0" means success. The first returned name becomes the video URL by prefixing
                // the media host; only the "videoUrl" key is sent to the page as {"videoUrl":
                // url}.
                if ("0".equals(isOk)) {//成功
                    String url = "https://media.example/" + vidoeName[0];
                    String imageUrl = vidoeName[1];
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    JSONObject resJSON = new JSONObject();
                    try {
                        resJSON.put("videoUrl", url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.i("uploadVideoResult","videourl:"+url);
                    webView.callHandler("getVideo", resJSON.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String ret) {
                            Log.i("uploadVideoResult","callback: "+ret);
                        }
                    });
                } else {
                    // On failure the page is not called; the user only sees a toast.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastTool.showToast("上传失败");
                }

            }
        });
        mQinu.uploadVideo(arr);
    }


    /**
     * Runs on the main thread because it touches the dialog and then starts an upload whose result
     * updates the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoInfoEvent(VideoInfoEvent event) {
        if (event == null) return;
        if (loadingDialog!=null){
            loadingDialog.show();
        }
        Log.i("videoInfoEvent","videoPath: "+event.videoPath);
         // Stored in the field, not passed as an argument, because startUploadVideo reads the
         // thumbnail from thum[0].
         thum = new String[]{event.thumbPath};
        String videoPath = event.videoPath;
        //上传七牛云
        startUploadVideo(videoPath);
    }

    //上传图片到七牛云
    public void uploadImageToQinu(String[] photos) {
        // Guards the case where every picked image was filtered out during compression. Returning
        // here means the dialog is never shown.
        if (photos==null||photos.length==0){
            return ;
        }
        loadingDialog.show();
        qinu.setUploadImgListener(new QinuUtil.QiniuUploadImgListener(){
            @Override
            public void upLoadResult(String isOk, String[] url) {
                if(loadingDialog!=null&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                // On a result other than "0", the dialog is closed but the page is neither called
                // nor warned. On success, each returned name gets the media host prefix. For
                // example, names ["k1","k2"] produce {"imgList":[host+"k1", host+"k2"]}, which is
                // sent to the page's "getImg" handler.
                if("0".equals(isOk)){
                    JSONArray array=new JSONArray();
                    for (int i = 0; i < url.length; i++) {
                        //要传给前端
                        String qinuUrl = "https://media.example/"  + url[i];
                        Log.i("uploadQinuImage",""+qinuUrl);
                        mQinuPhotoList.add(qinuUrl);
                        array.put(qinuUrl);
                    }
                    JSONObject resJSON = new JSONObject();
                    try {
                        resJSON.put("imgList", array);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    webView.callHandler("getImg", resJSON.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String ret) {
                            Log.i("uploadImageResult","callback: "+ret);
                        }
                    });
                }
            }
        });
        qinu.uploadImg(photos);
    }


    /**
     * Compresses each path in order on an IO thread and collects the results in finalImages, then
     * uploads them all at once on the main thread when the stream completes.
     */
    private void compressImage(List<String> images) {
        final List<String> finalImages = new ArrayList<String>();
        Observable.from(images)
                .map(new Func1<String, String>() {//可以直接传Path(绝对路径)
                    @Override
                    public String call(String path) {
                        try {//同步方法直接返回压缩后的文件 luban
                            // Luban's get() compresses synchronously, which is why this runs
                            // inside the IO-scheduled map. Only the first returned file is used.
                            List<File> files = Luban.with(WorkspaceActivity.this).load(new File(path)).get();
                            if (files.size() > 0) {
                                return files.get(0).getAbsolutePath();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A failed or empty compression yields an empty string instead of an
                        // error, so one bad image does not end the stream; the filter then decides
                        // whether it is kept.
                        return "";
                    }
                }).filter(new Func1<String, Boolean>() {//进行一次过滤
            @Override
            public Boolean call(String path) {
                // Only paths passing CommonAppUtil.isImageExist reach onNext, so finalImages may
                // be shorter than the picked list.
                return CommonAppUtil.isImageExist(path);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // finalImages is filled only by onNext on the main thread and read here
                        // after all items have been delivered.
                        String[] images=new String[finalImages.size()];
                        for (int i = 0; i < finalImages.size(); i++) {
                            images[i] = finalImages.get(i);
                        }
                        uploadImageToQinu(images);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("e -- " + e.toString());
                        // No upload starts on error, and images compressed before the failure are
                        // dropped.
                        showToast("图片压缩失败");
                    }

                    @Override
                    public void onNext(String s) {
                        Log.i("compressedImage","image: "+s);
                        finalImages.add(s);
                    }
                });
    }
    private void startMultiImagePicker(){
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);//是否显示照相
        // Caps a single selection at MAX_PIC_COUNT (9) images.
        intent.putExtra("max_select_count", MAX_PIC_COUNT);//往多图里面可以传的最大图片数量
        intent.putExtra("select_count_mode", 1);
        //设置前置摄像头
        intent.putExtra("open_camera_front", false);
        // The request code lets onActivityResult tell this result apart and read its
        // "select_result" path list.
        startActivityForResult(intent, AC_REQUEST_CODE_MULTI_IMAGE);
    }
}
