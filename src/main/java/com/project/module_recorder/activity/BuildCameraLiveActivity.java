/*
 * Screen for starting a camera live stream. It takes a stream id from the launching intent and
 * asks the server for a push URL, which it shows read-only next to copy and start buttons. Tapping
 * start asks the server whether the camera is pushing; if it is, the screen opens PreviewActivity
 * with the play URL and closes. Every request posts the user token and stream id through
 * HttpManagerUtil and shares one LoadingDialog, which is shown before the call and dismissed in
 * the result and error callbacks. A CloseRecorderEvent on the EventBus closes this screen.
 * closeDialog asks for confirmation, and stopLiving then sends a close request whose outcome
 * finishes the screen through dealSaveResult.
 */
package com.project.module_recorder.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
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
import com.project.module_recorder.bean.PreviewInfo;
import com.project.module_recorder.event.CloseRecorderEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BuildCameraLiveActivity extends Activity implements View.OnClickListener {

    private ImageButton btn_back;
    private Button btn_copy,bt_start;
    private SharedPreferences sp;
    private EditText push_url;
    private TextView tipTv;
    private LoadingDialog loadingDialog;
    private ClipboardManager clipboardManager;
    private String streamId;
    private ImageButton btn_close;
    /**
     * Handler message codes. MSG_HIDEBUILD_VIEW reveals the controls and fills in buildPublishUrl;
     * MSG_CLOSEDELAY hides the dialog, shows saveResult as a toast and finishes.
     */
    private static final int MSG_HIDEBUILD_VIEW = 1;
    private static final int MSG_CLOSEDELAY = 2;
    /**
     * Push URL returned by the server, kept in a field so the handler can fill the text field with
     * it again.
     */
    private String buildPublishUrl;
    /**
     * Toast text for the MSG_CLOSEDELAY branch, so it must be set before that message is sent.
     */
    private String saveResult;

    /**
     * Bound to the main looper, so both branches touch views on the UI thread whichever thread
     * sends the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDEBUILD_VIEW:
                    showPushUrl();
                    push_url.setText(buildPublishUrl);
                    break;
                case MSG_CLOSEDELAY:
                    loadingDialog.dismiss();
                    ToastTool.showToast(saveResult);
                    finish();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_live);

        btn_back = (ImageButton) findViewById(R.id.btn_back);
        push_url = (EditText) findViewById(R.id.et_push_url);
        btn_copy = (Button) findViewById(R.id.bt_copy);
        bt_start = (Button) findViewById(R.id.bt_start);
        tipTv = (TextView) findViewById(R.id.tipTv);
        btn_close = (ImageButton) findViewById(R.id.btn_close);

        btn_back.setOnClickListener(this);
        btn_copy.setOnClickListener(this);
        bt_start.setOnClickListener(this);
        btn_close.setOnClickListener(this);

        // The field is display-only: code sets its text and the copy button reads it.
        push_url.setEnabled(false);

        sp = getSharedPreferences("account", Context.MODE_PRIVATE);
        loadingDialog = new LoadingDialog(this);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Runs after the views and loadingDialog exist, because getExtra may show the dialog and
        // call showPushUrl right away.
        getExtra();

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Registering lets CloseRecorderEvent reach finishCurrent. Unregistering in onDestroy
        // balances it, so the bus no longer holds this activity.
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishCurrent(CloseRecorderEvent event) {
        this.finish();
        this.overridePendingTransition(R.anim.slide_bottom_slience, R.anim.slide_bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getExtra() {
        // Without a stream id no request is made, and the copy and start controls keep whatever
        // visibility the layout gives them.
        streamId = getIntent().getStringExtra("stream_id");
        if(!TextUtils.isEmpty(streamId)){
            // The controls appear at once; the field stays empty until the response fills it.
            showPushUrl();
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }
            //获取推流链接
            getPublishUrl();
        }
    }

    public void getPublishUrl(){
        // If put throws JSONException, the remaining keys are skipped, but the request is still
        // sent with whatever was added.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("token", MyApplication.getUserToken());
            jsonParam.put("streamKey",streamId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject resultObject, String des) {
                        try {
                            String rc = resultObject.getString("rc");
                            // An rc of "0" means success; any other code shows the server's des
                            // text instead.
                            if(TextUtils.equals(rc, "0")){
                                    // Reads the pulishurl value through
                                    // GsonTools.removeServerInfo. An empty result counts as a
                                    // failure and shows the failure toast.
                                    buildPublishUrl= GsonTools.removeServerInfo(resultObject, "pulishurl");
                                    if(!CommonAppUtil.isEmpty(buildPublishUrl)) {
                                        showPushUrl();
                                        push_url.setText(buildPublishUrl);
                                        loadingDialog.dismiss();
                                    }else {
                                        loadingDialog.dismiss();
                                        ToastTool.showToast("获取推流地址失败！");
                                    }
                            }else {
                                // getString throws JSONException when des is missing. The catch
                                // below then shows the generic failure toast and hides the dialog.
                                ToastTool.showToast(resultObject.getString("des"));
                                loadingDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastTool.showToast("获取推流地址失败！");
                            loadingDialog.dismiss();
                        }
                    }

                    // This callback has an empty body. Dismissing the dialog on failure is done by
                    // the HttpOnErrorListener registered next.
                    @Override
                    public void onError(Exception e, String des) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String message) {
                        loadingDialog.dismiss();
                        ToastTool.showToast("获取推流地址失败！");
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).getQNPushUrl(HttpUtil.getRequestBody(jsonParam)));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back slides out to the right, the same as the hardware back key in onKeyDown.
        if (id == R.id.btn_back) {
            finish();
            overridePendingTransition(R.anim.slide_bottom_slience, R.anim.slide_right_out);
        } else if (id == R.id.bt_copy) {
            //ClipData.newPlainText 第一个参数是标记，第二个是复制的字符串
            ClipData clipData = ClipData.newPlainText("clip", push_url.getText().toString().trim());
            // The trimmed text replaces the current primary clip. An empty field copies an empty
            // string and still reports success.
            clipboardManager.setPrimaryClip(clipData);
            ToastTool.showToast("复制成功");
        } else if (id == R.id.bt_start) {
            // The dialog is shown only if it is not already visible, and every cameraStart
            // callback branch dismisses it.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            cameraStart();
        } else if (id == R.id.btn_close) {
            // Closing goes through the posted event, so finishCurrent ends this screen with its
            // slide-down animation.
            EventBus.getDefault().post(new CloseRecorderEvent());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 这里重写返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.slide_bottom_slience, R.anim.slide_right_out);
            // Returning true consumes the key, so the default back handling does not run as well.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    private void cameraStart() {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("token", MyApplication.getUserToken());
            jsonParam.put("streamKey", streamId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject resultObject, String des) {
                        try {
                            String rc = resultObject.getString("rc");
                            if (TextUtils.equals(rc, "0")) {
                                // On success the dialog is hidden before parsing, so every branch
                                // below leaves it dismissed.
                                loadingDialog.dismiss();
                                // The response is serialized again and parsed into PreviewInfo. If
                                // parsing gives null, no toast appears.
                                PreviewInfo previewInfo = GsonTools.changeGsonToBean(resultObject.toString(), PreviewInfo.class);
                                if (previewInfo != null) {
                                    // A false live flag means the server reports the camera is not
                                    // pushing yet. The user stays here and can tap start again.
                                    if(!previewInfo.getData().isLiveFlag()){
                                        ToastTool.showToast("摄像机没有开始推流");
                                    }else{
                                        String playUrl = previewInfo.getData().getPlayUrl();
                                        if (TextUtils.isEmpty(playUrl)) {
                                            ToastTool.showToast("播放地址为空！");
                                            return;
                                        }
                                        // PreviewActivity receives the play URL and the stream id.
                                        // This screen then finishes, so backing out of the preview
                                        // does not return here.
                                        Intent intent = new Intent(BuildCameraLiveActivity.this, PreviewActivity.class);
                                        intent.putExtra("playUrl", playUrl);
                                        intent.putExtra("streamId", streamId);
                                        startActivity(intent);
                                        BuildCameraLiveActivity.this.finish();
                                    }
                                }
                            } else {
                                ToastTool.showToast(resultObject.getString("des"));
                                loadingDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastTool.showToast("开始直播失败！");
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Exception e, String des) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String message) {
                        loadingDialog.dismiss();
                        ToastTool.showToast("开始直播失败！");
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).cameraStart(HttpUtil.getRequestBody(jsonParam)));

    }

    /**
     * Posts the dismissal to the UI thread and checks for null and visibility first, so extra
     * calls do nothing once the dialog is hidden.
     */
    private void dismiss() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Only ever makes views visible, so repeated calls from getExtra, the response and the handler
     * give the same result.
     */
    private void showPushUrl() {
        btn_copy.setVisibility(View.VISIBLE);
        bt_start.setVisibility(View.VISIBLE);
        tipTv.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the dialog and a "saving" toast, then sends the close request. The save callbacks
     * later hide the dialog and finish the screen.
     */
    private void stopLiving() {
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        ToastTool.showToast("正在保存...");
        saveLiveInfo(streamId);
    }

    /**
     * The streamId parameter shadows the field; stopLiving passes in the field's value.
     */
    public void saveLiveInfo(String streamId){
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("token", MyApplication.getUserToken());
            jsonParam.put("streamKey",streamId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject resultObject, String des) {
                        try {
                            String rc = resultObject.getString("rc");
                            // Success and server-error responses both end in dealSaveResult, so
                            // the screen closes either way, toasting either "saved" or the
                            // server's des.
                            if (TextUtils.equals(rc, "0")) {
                                dealSaveResult("保存成功"); ;
                            } else {
                                String errorMsg = resultObject.getString("des");
                                dealSaveResult(errorMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(Exception e, String des) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String message) {
                        // A request failure also finishes the screen, after a toast saying the
                        // save failed and asking the user to check the network.
                        dealSaveResult("保存失败，请检查网络状况！");
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).closeQNLive(HttpUtil.getRequestBody(jsonParam)));

    }

    /**
     * Shared exit for every save outcome: hide the dialog, show the message, then finish.
     */
    private void dealSaveResult(String result){
        loadingDialog.dismiss();
        ToastTool.showToast(result);
        finish();
    }

    /**
     * Confirm dismisses this dialog and calls stopLiving; cancel only dismisses it. No request is
     * sent until the user confirms.
     */
    private void closeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认关闭直播吗？")
                .setTitle("提示")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        stopLiving();
                    }
                });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
