/*
 * Plays the stream URL it receives through the WebView from com.tencent.smtt.sdk and lets the user
 * end that live session. onCreate reads the "playUrl" and "streamId" extras before building the
 * views, because loadUrl needs playUrl. The close control opens a confirm dialog. Its right button
 * leads to stopLiving and saveLiveInfo, which send closeQNLive with the token and stream key. Each
 * outcome goes to dealSaveResult, which dismisses the loading dialog, shows a message and
 * finishes. The back button finishes without any request.
 */
package com.project.module_recorder.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_recorder.R;
import com.project.module_recorder.view.ButtonDialogWithLive;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewActivity extends Activity implements View.OnClickListener {
    /**
     * What-code handled by the handler at the end of the class.
     */
    private static final int MSG_CLOSEDELAY = 1;
    private WebView webView;
    private ImageButton btn_back;
    private TextView txt_title;
    private String playUrl;
    private String streamId;
    /**
     * Read by that handler's toast. dealSaveResult takes a parameter with the same name and does
     * not write this field.
     */
    private String saveResult;
    private LinearLayout living_close;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // Must run before intiView, since intiView loads playUrl into the WebView.
        getExtra();
        intiView();
    }

    private void getExtra() {
        playUrl=getIntent().getStringExtra("playUrl");
        streamId=getIntent().getStringExtra("streamId");
    }

    private void intiView() {
        webView= (WebView) findViewById(R.id.webView);
        btn_back= (ImageButton) findViewById(R.id.btn_back);
        txt_title= (TextView) findViewById(R.id.txt_title);
        living_close= (LinearLayout) findViewById(R.id.living_close);
        webView.loadUrl(playUrl);
        btn_back.setOnClickListener(this);
        living_close.setOnClickListener(this);
        loadingDialog=new LoadingDialog(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.living_close) {
            closeDialog();
        }
    }

    private void stopLiving() {
        // The show guard avoids stacking the dialog. dealSaveResult dismisses it on every outcome.
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        ToastTool.showToast("正在保存...");
        saveLiveInfo(streamId);
    }

    public void saveLiveInfo(String streamkey) {

        // Body carries the token and stream key. A JSONException from put is only logged and the
        // request is still sent.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("streamKey", streamkey);
        }catch (JSONException e){
            e.printStackTrace();
        }

        HttpOnNextListener onNext=new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String code) {
                try {
                    String rc = jsonObject.getString("rc");
                    // rc "0" shows a fixed success text, any other rc shows the server's "des",
                    // and a missing field shows a fixed failure text.
                    if(TextUtils.equals(rc,"0")){
                        dealSaveResult("保存成功");
                    }else{
                        String des=jsonObject.getString("des");
                        dealSaveResult(des);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dealSaveResult("保存失败");
                }

            }

            @Override
            public void onError(Exception e, String code) {

            }
        };
        HttpOnErrorListener onError=new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String code) {
                dealSaveResult("保存失败，请检查网络状况！");
            }
        };
        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(this).setOnNextListener(onNext).setOnErrorListener(onError).create();
        NewsService service = HttpManagerUtil.createService(NewsService.class);
        httpManager.excute(service.closeQNLive(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Every path ends in finish, so the screen closes whether or not the server accepted the
     * close.
     */
    private void dealSaveResult(String saveResult) {
        loadingDialog.dismiss();
        ToastTool.showToast(saveResult);
        finish();
    }

    /**
     * The left button only dismisses. The right button dismisses first and then starts stopLiving.
     */
    private void closeDialog() {
        ButtonDialogWithLive dialog = new ButtonDialogWithLive(this);
        dialog.setTitle("提示");
        dialog.setText("确认关闭直播吗？");
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确定");
        dialog.setButtonListener(new ButtonDialogWithLive.OnButtonListener() {
            @Override
            public void onLeftButtonClick(ButtonDialogWithLive dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(ButtonDialogWithLive dialog) {
                dialog.dismiss();
                stopLiving();
            }
        });
        dialog.show();
    }

    /**
     * Main-looper handler for MSG_CLOSEDELAY: it dismisses the loading dialog, shows the
     * saveResult field as a toast and finishes.
     */
    private Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==MSG_CLOSEDELAY){
                loadingDialog.dismiss();
                ToastTool.showToast(saveResult);
                finish();
            }
        }
    };
}
