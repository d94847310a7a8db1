/*
 * Lets the user either start a live broadcast or open the broadcast history. Tapping the create
 * button shows a popup whose callbacks show a loading dialog and chain two HTTP requests.
 * createQNLive obtains a stream key and stores it in streamId. getPublishUrl then sends that key,
 * receives a push URL and opens one of two streaming screens, chosen by liveType "1" or "2". A
 * CloseRecorderEvent posted on EventBus finishes this screen; it is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.project.module_recorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_recorder.R;
import com.project.module_recorder.event.CloseRecorderEvent;
import com.project.module_recorder.view.CreateLiveDialog;
import com.project.module_recorder.view.CreateLivePopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录制进入
 */
@Route(path = "/module_recorder/EnterRecorderActivity")
public class EnterRecorderActivity extends BaseActivity implements View.OnClickListener, CreateLivePopup.OnCreateItemListener {

    /**
     * Anchor view that the create popup is shown against, aligned to the bottom.
     */
    private RelativeLayout containerRl;
    private Button createLiveBtn;
    private Button historyBtn;
    private ImageView closeIv;
    /**
     * Created once in initFind and reused by both requests, so the same dialog spans the whole
     * create-then-fetch chain.
     */
    private LoadingDialog loadingDialog;
    private CreateLivePopup createLivePopup;
    private CreateLiveDialog createLiveDialog;

    /**
     * Stream key from the create response. getPublishUrl reads it for its request body and passes
     * it on to the next screen; each new create overwrites it.
     */
    private String streamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_recorder);
        // Must run before initListener, which sets click listeners on the views found here; in the
        // other order those fields would still be null.
        initFind();
        initListener();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Without this registration finishCurrent never receives CloseRecorderEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread and goes through the overridden finish, so the slide-out
     * animation also plays when closing by event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishCurrent(CloseRecorderEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initListener(){
        closeIv.setOnClickListener(this);
        createLiveBtn.setOnClickListener(this);
        historyBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeIv) {
            finish();
        } else if (id == R.id.createLiveBtn) {
            // A fresh popup is built on every tap. Its item choices come back through
            // onCreateMobile or onCreateVideo, because this activity is set as its listener.
            createLivePopup = new CreateLivePopup(EnterRecorderActivity.this);
            createLivePopup.setFocusable(true);
            createLivePopup.showAtLocation(containerRl, Gravity.BOTTOM, 0, 0);
            createLivePopup.setOnCreateItemListener(this);
        } else if (id == R.id.historyBtn) {
            // Opens the history screen with a slide-up enter animation while this screen stays in
            // place.
            Intent intent = new Intent(this,LiveMainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_bottom_in,R.anim.slide_bottom_slience);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so that the close button, the event path and the back navigation
        // all use the slide-down exit.
        overridePendingTransition(R.anim.slide_bottom_slience,R.anim.slide_bottom_out);
    }

    private void initFind() {
        closeIv = (ImageView)findViewById(R.id.closeIv);
        createLiveBtn = (Button)findViewById(R.id.createLiveBtn);
        historyBtn = (Button)findViewById(R.id.historyBtn);
        containerRl = (RelativeLayout)findViewById(R.id.containerRl);
        loadingDialog = new LoadingDialog(EnterRecorderActivity.this);
    }

    @Override
    public void onCreateMobile(String title) {
        // The isShowing check avoids calling show on a dialog that is already visible, for example
        // while an earlier request is still pending.
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        // Type "1" later routes getPublishUrl to NewSWCameraStreamingActivity.
        createQNLive(title,"1");
    }

    @Override
    public void onCreateVideo(String title) {
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        // Type "2" later routes getPublishUrl to BuildCameraLiveActivity.
        createQNLive(title,"2");
    }

    private void createQNLive(String title, String liveType){
        JSONObject jsonObject = new JSONObject();
        // A JSONException here is only logged, and the request is still sent with whatever fields
        // were put before it.
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("title",title);
            jsonObject.put("liveType",liveType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject response, String failUrl) {
                try {
                    // Only an rc of exactly "0" counts as success. Any other value shows the
                    // server's des text as a toast.
                    if(TextUtils.equals(response.getString("rc"),"0")){
                        // If the streamKey value is empty, the chain stops here with a failure
                        // toast instead of requesting a push URL.
                        streamId = GsonTools.removeServerInfo(response,"streamKey");
                        if(!CommonAppUtil.isEmpty(streamId)) {
                            // The loading dialog is deliberately left showing here. It is
                            // dismissed in getPublishUrl's handlers once the second request
                            // finishes.
                            getPublishUrl(liveType);
                        }else{
                            loadingDialog.dismiss();
                            ToastTool.showToast("创建直播失败！");
                        }
                    }else{
                        ToastTool.showToast(response.getString("des"));
                        loadingDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastTool.showToast("创建直播失败！");
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Exception e, String failUrl) {

            }
        };

        // Request failures end here, so the dialog is dismissed and the user sees the failure
        // toast.
        HttpOnErrorListener httpOnErrorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String failUrl) {
                loadingDialog.dismiss();
                ToastTool.showToast("创建直播失败！");
            }
        };
        new HttpManagerUtil.Builder(EnterRecorderActivity.this)
                .setOnNextListener(httpOnNextListener)
                .setOnErrorListener(httpOnErrorListener)
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).createQNLive(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Relies on streamId having been set by a successful createQNLive. liveType is only used to
     * pick the next screen; it is not sent to the server.
     */
    public void getPublishUrl(String liveType){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("streamKey",streamId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject response, String failUrl) {
                try {
                    if(TextUtils.equals(response.getString("rc"),"0")){
                        // The push URL is read under the key "pulishurl" as the server names it.
                        // If it is empty, the fetch counts as failed.
                        String pushUrl = GsonTools.removeServerInfo(response,"pulishurl");
                        if(!CommonAppUtil.isEmpty(pushUrl)) {
                            //跳转到直播页面
                            if("1".equals(liveType)){
                                Intent intent = new Intent(EnterRecorderActivity.this, NewSWCameraStreamingActivity.class);
                                intent.putExtra("streamid",streamId);
                                intent.putExtra("new_pulish_url",pushUrl);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(EnterRecorderActivity.this, BuildCameraLiveActivity.class);
                                intent.putExtra("stream_id", streamId);
                                startActivity(intent);
                            }
                            // This screen is not finished here. It stays beneath the streaming
                            // screen, and CloseRecorderEvent can still close it.
                            loadingDialog.dismiss();
                        }else{
                            loadingDialog.dismiss();
                            ToastTool.showToast("获取推流地址失败！");
                        }

                    }else{
                        ToastTool.showToast(response.getString("des"));
                        loadingDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastTool.showToast("获取推流地址失败！");
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Exception e, String failUrl) {

            }
        };

        // Mirrors the create request's error listener, so a failed fetch also clears the dialog
        // and shows a toast.
        HttpOnErrorListener httpOnErrorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String failUrl) {
                loadingDialog.dismiss();
                ToastTool.showToast("获取推流地址失败！");
            }
        };
        new HttpManagerUtil.Builder(EnterRecorderActivity.this)
                .setOnNextListener(httpOnNextListener)
                .setOnErrorListener(httpOnErrorListener)
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).getQNPushUrl(HttpUtil.getRequestBody(jsonObject)));
    }

}
