/*
 * Collects a free-text reason for reporting a news item and posts it to the report endpoint.
 * initView reads news_id and news_type from the launching intent and caps the input at 200
 * characters. The title bar's right button runs doRightButtonEvent, which validates the text and
 * calls submitReport. submitReport sets a result carrying the text under code 171 before sending a
 * JSON body with the user token, the two ids and the text. The network callbacks clear
 * isReporting, and the screen closes only when rc is 0.
 */
package com.project.module_home.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.util.URLUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.volley.NetworkConnect;
import com.project.module_home.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportResionActivity extends BaseActivity implements View.OnClickListener {

    private EditText resion_et;
    private String resion;
    private String news_id;
    private String news_type;
    /**
     * Set true while a report request is in flight and cleared by either network callback;
     * doRightButtonEvent will not submit again while it is set.
     */
    private boolean isReporting = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBack();
        setTitle("举报原因");
        setRightText(R.string.submmit);
        Intent intent = getIntent();
        // A missing extra yields null here, and JSONObject.put with a null value drops that key
        // from the request body.
        news_id = intent.getStringExtra("news_id");
        news_type = intent.getStringExtra("news_type");
        initView();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_report_resion;
    }

    private void initView() {
        resion_et = (EditText) findViewById(R.id.resion_et);
        // LengthFilter also cuts pasted text, so the reason sent is at most 200 characters.
        resion_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
    }

    @Override
    protected void doRightButtonEvent() {
        resion = resion_et.getText().toString();
        // Whitespace-only text counts as empty through trim. A submit pressed while a request is
        // pending also lands in this branch and shows the same toast.
        if (CommonAppUtil.isEmpty(resion) || resion.trim().length() == 0 || isReporting) {
            CommonAppUtil.showCustomToast(this, "内容不能为空");
        } else {
            submitReport();
        }
        // The superclass handler runs after validation in both branches.
        super.doRightButtonEvent();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void submitReport() {
        isReporting = true;
        // The result is set before the request goes out, so the caller receives code 171 with the
        // text even if the request later fails and the user leaves.
        Intent intent = new Intent().putExtra("report_other_content", resion);
        setResult(171, intent);
        JSONObject jsObject = new JSONObject();
        try {
            jsObject.put("token", MyApplication.getUserToken());
            jsObject.put("news_id", news_id);
            jsObject.put("news_type", news_type);
            jsObject.put("content", resion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkConnect.GetInstance().postNetwork(URLUtil.getInstance().getNEWSINFO_REPORT(), jsObject, new NetworkConnect.NetworkResoponeInterface() {
            @Override
            public void onResponse(JSONObject response) {
                isReporting = false;
                Logger.d("新闻举报----" + response.toString());
                try {
                    // A response without rc makes getInt throw, which is caught below, so the
                    // screen stays open with no toast; codes other than 0, 301 and 404 also show
                    // nothing.
                    int rc = response.getInt("rc");
                    if (rc == 0) {
                        CommonAppUtil.showCustomToast(ReportResionActivity.this, "举报成功");
                        finish();
                    } else if (rc == 301) {
                        CommonAppUtil.showCustomToast(ReportResionActivity.this, getResources().getString(R.string.wrong_301));
                    } else if (rc == 404) {
                        CommonAppUtil.showCustomToast(ReportResionActivity.this, getResources().getString(R.string.wrong_404));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                isReporting = false;
                CommonAppUtil.showCustomToast(ReportResionActivity.this, getResources().getString(R.string.volley_error));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Routes the back key through the title bar's left view so it acts like the on-screen
            // back control; super still runs afterwards.
            findViewById(R.id.left).performClick();
        }
        return super.onKeyDown(keyCode, event);
    }
}
