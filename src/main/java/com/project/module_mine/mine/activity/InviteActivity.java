/*
 * Shows a web page whose address arrives in the "url" extra inside a bridge-enabled WebView, and
 * lets that page call native code to pick a photo, open a reporter's center screen or share an
 * invite. A picked photo passes through several steps. onActivityResult stores the picker result
 * in selectedPhotoList and resolves the local paths. formatBasePic encodes the files on a
 * background thread, and handler brings the JSON array back to the main thread for upLoad. The
 * first URL the server returns goes through mHandler to the page's loadPhoto JavaScript function.
 * The loading dialog appears when a picker result arrives and closes when the upload answers or
 * fails, or when a path cannot be resolved.
 */
package com.project.module_mine.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.project.common.base.BottomAnimBaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.config.Constants;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.PhotoModel;
import com.project.common.obj.UserInfo;
import com.project.common.photos.PhotoSelectorActivity;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FileUtils;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_mine.R;
import com.project.module_home.bean.UploadImgObj;
import com.project.module_mine.view.dialog.IAlertInviteShareDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/module_mine/InviteActivity")
public class InviteActivity extends BottomAnimBaseActivity {
    //加载图片后
    private LoadingDialog loading;

    private LinearLayout contentLayout;
    private TextView texTitle;
    private BridgeWebView webView;
    private String contentUrl;
    private String title;
    /**
     * Holds the photos from the latest picker result. Each result replaces the list rather than
     * adding to it, and the list is sent back to the picker as the preselected set.
     */
    private List<PhotoModel> selectedPhotoList = new ArrayList<>();
    /**
     * Message code that formatBasePic puts on its result; handler only acts on messages carrying
     * this code.
     */
    private int LoadImage = 333333;
    //加载图片子线程
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler is bound to the looper of the thread that built the
            // activity, so upLoad runs on the main thread even though the message is sent from the
            // encoding thread.
            if (msg.what == LoadImage) {
                JSONArray data = (JSONArray) msg.obj;
                Logger.i(data.toString());
                // The upload is skipped once the activity is finishing, because upLoad shows
                // toasts and starts a request bound to this activity.
                if (!isFinishing()) {
                    upLoad(data);
                }
            }
        }
    };
    //图片上传后
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Every message is read as an image URL and placed between double quotes in a
            // javascript: URL. For example, a URL u becomes loadPhoto("u") in the page.
            String imgUrl = (String) msg.obj;
            webView.loadUrl("javascript:loadPhoto(\"" + imgUrl + "\")");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        contentLayout = (LinearLayout) findViewById(R.id.rl_content_layout);
        texTitle = (TextView) findViewById(R.id.txt_title);

        Intent intent = getIntent();
        contentUrl = intent.getStringExtra("url");
        findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {// 分享按钮
            @Override
            public void onClick(View v) {
                shareNews();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {// 返回按钮
            @Override
            public void onClick(View v) {
                // Back first steps through the page's own history, and only closes the screen when
                // there is no earlier page.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        webView = findViewById(R.id.webView);
        // This client is replaced near the end of onCreate by one that forwards page titles.
        webView.setWebChromeClient(new WebChromeClient());
        //使 webview 显示页面自适应手机屏幕
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);//隐藏缩放按钮
        webView.setHorizontalScrollbarOverlay(false);//不显示webview长度尺寸，滚动条

        // JavaScript has to be on for the bridge handlers and for the loadPhoto call made through
        // mHandler.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        String ua = settings.getUserAgentString();
        // Appends a fixed suffix to the system user agent, so pages loaded here receive the
        // combined string.
        settings.setUserAgentString(ua + "/zonglan6756");

        webView.loadUrl(contentUrl);
        // The picker opens whatever the page sends, even malformed JSON, because enterChoosePhoto
        // is called after the try block.
        webView.registerHandler("choosePhoto", new BridgeHandler() {//选择照片
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String num = jsonObject.getString("num");
                    String type = jsonObject.getString("type");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                enterChoosePhoto();
            }
        });
        // Reads clientId from the page's JSON and routes to the journalist center with isVolunteer
        // false. Bad JSON or a missing clientId is caught, and nothing opens.
        webView.registerHandler("pushToReporterCenter", new BridgeHandler() {//跳转至记者个人中心
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("ActivitiesDetail", "data: " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String clientId = jsonObject.getString("clientId");
                    Log.i("ActivitiesDetail", "clientId: " + clientId);

                    ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                            .withString("clientUserId", clientId)
                            .withBoolean("isVolunteer", false)
                            .navigation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Only regCode comes from the page. The variable title holds the link (invite base URL
        // plus the user token) and imageUrl holds a fixed slogan, in the same argument order
        // shareNews uses. Bad JSON leaves all three empty. A missing regCode keeps the link but
        // leaves content and imageUrl empty.
        webView.registerHandler("shareAction", new BridgeHandler() {//分享
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("ActivitiesDetailShare", "data: " + data);
                String title = "";
                String content = "";
                String imageUrl = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    title = Constants.INVITE_SHARE_URL + MyApplication.getUserToken();
                    content = "邀请码【" + jsonObject.getString("regCode") + "】，下载晨光客户端APP，发报料领红包";
                    imageUrl = "找记者，上晨光";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Same dialog setup as shareNews: relay type "3", with the menu and Qzone shown
                // and the other extras hidden.
                new IAlertInviteShareDialog.Builder(InviteActivity.this)
                        .setRelayType("3")
                        .setShare(content, title, imageUrl)
                        .setIsHideMenu(false)
                        .setIsHideCreateImg(true)
                        .setIsHideQzone(false)
                        .setIsHideFontSize(true)
                        .setIsHideReport(true)
                        .setIsHideSub(true)
                        .create()
                        .show();
            }
        });

        loading = new LoadingDialog(this);

        webView.addJavascriptInterface(new JS(), "js对象名");
        // Progress updates are ignored. Only page titles are passed on, and they update the
        // header.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                InviteActivity.this.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * Keeps the latest page title and shows it in the header text view.
     */
    protected void onReceivedTitle(WebView view, String title) {
        this.title = title;
        texTitle.setText(title);
    }

    private class JS {
        @JavascriptInterface
        public void share(String data) {
        }
    }

    //打开图片选择页，传递已选照片
    private void enterChoosePhoto() {
        // A copy of the previous selection is sent, so the picker can show it as already chosen.
        ArrayList<PhotoModel> txtPhotos = new ArrayList<>();
        if (selectedPhotoList.size() > 0) {
            txtPhotos.addAll(selectedPhotoList);
        }
        // The picker is capped at one photo, whatever the page asked for.
        int num = 1;

        Intent intent = new Intent(this, PhotoSelectorActivity.class);
        intent.putExtra("key_max", num);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selected", txtPhotos);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // onActivityResult matches this request code.
        startActivityForResult(intent, 22222);
    }

    @Override
    protected void onPause() {
        // The WebView pauses before the activity and resumes before it in onResume, and the
        // analytics session follows the same lifecycle.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 三方分享
     */
    private void shareNews() {
        // Builds the share text from the nickname in the cached user_info JSON. For example,
        // nickname N gives "N邀请您下载…". The link is the invite base URL plus the current token.
        String json = SharePrefUtil.getString(this, "user_info", "");
        UserInfo user = GsonTools.changeGsonToBean(json, UserInfo.class);
        String titles = user.getNickname() + "邀请您下载晨光资讯网·晨光日报·晨光资讯客户端";
        String url = Constants.INVITE_SHARE_URL + MyApplication.getUserToken();
        new IAlertInviteShareDialog.Builder(this)
                .setRelayType("3")
                .setShare(titles, url, "找记者，上晨光")
                .setIsHideMenu(false)
                .setIsHideCreateImg(true)
                .setIsHideQzone(false)
                .setIsHideFontSize(true)
                .setIsHideReport(true)
                .setIsHideSub(true)
                .create()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //图片选择返回
        if (requestCode == 22222 && data != null) {
            loading.show();
            Bundle bundle = data.getExtras();
            List<PhotoModel> photos = bundle.getParcelableArrayList("photos");
            // The new result replaces the stored selection, so the next picker launch preselects
            // exactly these photos.
            selectedPhotoList.clear();
            selectedPhotoList.addAll(photos);
            ArrayList<PhotoModel> photoModels = new ArrayList<>();
            boolean enoughSpace = true;
            for (PhotoModel p : selectedPhotoList) {
                // Entries whose path is the literal "default" are skipped and do not count as a
                // failure.
                if (p.getOriginalPath().equals("default")) continue;
                String str = FileUtils.returnImagePath(p.getOriginalPath(), this);
                // A null or empty resolved path is treated as a full disk. The loop stops at the
                // first such photo, and nothing is uploaded, even photos that resolved earlier.
                if (str != null && !str.equals("")) {
                    p.setOriginalPath(str);
                    photoModels.add(p);
                } else {
                    enoughSpace = false;
                    break;
                }
            }
            //加载图片
            if (enoughSpace) {
                // If every entry was "default", photoModels is empty and an empty array is still
                // encoded and uploaded.
                formatBasePic(photoModels);
            } else {
                loading.dismiss();
                Toast.makeText(this, "手机存储空间不足", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 异步将图片转为base64
     **/
    private void formatBasePic(final ArrayList<PhotoModel> picList) {
        // Encoding runs off the main thread. Only the JSONArray crosses back, through handler.
        new Thread() {
            public void run() {
                try {
                    JSONArray imglist = new JSONArray();
                    int picSize = picList.size();
                    for (int i = 0; i < picSize; i++) {
                        JSONObject json = new JSONObject();
                        String path = picList.get(i).getOriginalPath();
                        String name = FileUtils.getFileName(path);
                        // Files with no name are left out, so the array can be shorter than
                        // picList.
                        if (!CommonAppUtil.isEmpty(name)) {
                            String byteStr = FileUtils.returnImageByte(path, getApplicationContext());
                            try {
                                // Each entry takes the form {"imgbase64": encoded bytes,
                                // "imgname": file name}.
                                json.put("imgbase64", byteStr);
                                json.put("imgname", name);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            imglist.put(json);
                        }
                    }
                    Message msg = Message.obtain();
                    msg.what = LoadImage;
                    msg.obj = imglist;
                    // Hands the result to the main thread, where handler checks isFinishing before
                    // uploading.
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 上传
     */
    public void upLoad(JSONArray data) {
        // The request body wraps the encoded images as {"imglist": [...]}.
        JSONObject json = new JSONObject();
        try {
            json.put("imglist", data);
        } catch (JSONException e) {
            e.printStackTrace();
            loading.dismiss();
        }
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject data, String mothead) {
                loading.dismiss();
                try {
                    // rc 0 means success. Any other value shows the server's des text as a toast.
                    int rc = data.getInt("rc");
                    if (rc == 0) {
                        // Only the first uploaded image's URL goes back to the page, in line with
                        // the one-photo picker limit.
                        List<UploadImgObj> objs = GsonTools.changeGsonToList(GsonTools.removeServerInfo(data, "imglist"), UploadImgObj.class);
                        if (objs != null && objs.size() > 0) {
                            UploadImgObj obj = objs.get(0);
                            String imgUrl = obj.getUrl();
                            // Sent through mHandler, which turns the URL into a loadPhoto call in
                            // the page.
                            Message msg = mHandler.obtainMessage();
                            msg.obj = imgUrl;
                            mHandler.sendMessage(msg);
                        }
                    } else {
                        Toast.makeText(InviteActivity.this, data.getString("des"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception exception, String sourceVal) {
                // A network or parsing failure closes the dialog and asks the user to retry. The
                // page is not told.
                loading.dismiss();
                Toast.makeText(InviteActivity.this, "请重试！", Toast.LENGTH_SHORT).show();
            }
        };
        // Builds a request manager bound to this activity and listener, then sends uploadImage
        // through the NewsService interface.
        HttpManagerUtil manager = new HttpManagerUtil.Builder(this)
                .setOnNextListener(listener)
                .create();
        NewsService service = HttpManagerUtil.createService(NewsService.class);
        manager.excute(service.uploadImage(HttpUtil.getRequestBody(json)));

    }
}
