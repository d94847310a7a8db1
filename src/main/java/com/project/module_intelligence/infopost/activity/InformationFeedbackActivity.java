/*
 * Lets the user write feedback on one intelligence item and post it to the server with the item id
 * and the user token. onCreate reads the id, avatar and name from the intent, binds the views,
 * then fills in the avatar and name. Tapping submit checks the text and sends it. On a "0"
 * response code the screen closes with RESULT_OK so the caller can tell the feedback was accepted.
 */
package com.project.module_intelligence.infopost.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlideCircleTransform;
import com.project.common.utils.ToastTool;
import com.project.intelligence.R;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationFeedbackActivity extends BaseActivity {
    private ImageView iv_feedback_user_img;
    private TextView tv_feedback_user_name;
    private EditText et_feedback_content;
    private TextView tv_feedback_submit;
    private ImageView iv_good_news_back;
    private String userHeadImage;
    private String userName;
    private int intelligence_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_feedback);
        // Runs before fillViewData, which reads the fields it sets; initView must also come before
        // it so the views exist.
        initData();
        initView();
        fillViewData();
    }

    private void fillViewData() {
        // The circle transform crops the avatar round, and the default avatar shows until the
        // image loads.
        Glide.with(this).load(userHeadImage).placeholder(R.mipmap.user_mine_default).transform(new GlideCircleTransform(this)).into(iv_feedback_user_img);
        if(!CommonAppUtil.isEmpty(userName)){
            // The name view keeps its layout text when no name was passed.
            tv_feedback_user_name.setText(userName);
        }
    }

    private void initData() {
        // -1 marks a missing id and is sent to the server as it is.
        intelligence_id = getIntent().getIntExtra("intelligence_id",-1);
        userHeadImage = getIntent().getStringExtra("userHeadImage");
        userName = getIntent().getStringExtra("userName");
    }

    private void initView() {
        tv_feedback_user_name = (TextView)findViewById(R.id.tv_feedback_user_name);
        iv_feedback_user_img = (ImageView)findViewById(R.id.iv_feedback_user_img);
        et_feedback_content = (EditText)findViewById(R.id.et_feedback_content);
        tv_feedback_submit = (TextView)findViewById(R.id.tv_feedback_submit);
        iv_good_news_back = (ImageView)findViewById(R.id.iv_good_news_back);
        tv_feedback_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmitInfo2Server();
            }
        });
        iv_good_news_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 提交反馈
     */
    private void doSubmitInfo2Server() {

        // Empty text stops here with a toast, and no request is sent.
        if(CommonAppUtil.isEmpty(et_feedback_content.getText().toString())){
            ToastTool.showToast("反馈内容为空");
            return;
        }
        String reason = et_feedback_content
                .getText().toString();
        JSONObject params = new JSONObject();
        try {
            params.put("intelligence_id", intelligence_id);
            params.put("token", MyApplication.getUserToken());
            params.put("content",reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil manager = builder.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String call) {
                try {
                    String rc = json.getString("rc");
                    // Any other code, or a response without rc, leaves the screen open with the
                    // typed text kept.
                    if ("0".equals(rc)) {
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String call) {
            }
        }).create();
        InfomationService infomationService = HttpManagerUtil.createService(InfomationService.class);
        // The JSON params are wrapped as the request body for this service call.
        manager.excute(infomationService.getReporter_SMS_Workable(HttpUtil.getRequestBody(params)));
    }
}
