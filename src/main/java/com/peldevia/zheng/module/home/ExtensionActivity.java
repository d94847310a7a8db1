/*
 * Screen for requesting an extension for the item whose id arrives as the "id" extra. The user
 * enters a number of days and a reason. Tapping right_rl checks both fields, packs them with the
 * id into a JSON body and sends it through ExtensionPresenter. On success the activity returns
 * RESULT_OK to its caller and closes; on failure it shows the server's message.
 */
package com.peldevia.zheng.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class ExtensionActivity extends BaseActivity<ExtensionPresenter> implements IExtensionView {


    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R.id.flag)
    TextView flag;
    @BindView(R.id.day_tv)
    EditText dayTv;
    @BindView(R.id.to_sel_rl)
    RelativeLayout toSelRl;
    @BindView(R.id.content_tv)
    EditText contentTv;
    /**
     * Read from the Intent in initView; it is null if the caller passed no "id" extra.
     */
    private String mhId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.extension_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        defaultInit(this, "申请延期", true);
        mhId = getIntent().getStringExtra("id");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void showArticleError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    protected ExtensionPresenter createPresenter() {
        return new ExtensionPresenter(this);
    }

    /**
     * Wired to right_rl by the view binding class through a debouncing listener, so quick repeated
     * taps are suppressed.
     */
    @OnClick(R.id.right_rl)
    public void onViewClicked() {
        // Only empty fields are rejected; the day count is sent exactly as the typed string.
        if ("".equals(dayTv.getText().toString())) {
            ToastUtils.show(mContext, "请输入延期天数");
        } else if ("".equals(contentTv.getText().toString())) {
            ToastUtils.show(mContext, "延期原因不能为空");
        } else {
            Gson gson = new Gson();
            Map<String, Object> map=new HashMap<>();
            map.put("mhId",mhId);
            // Example body for 3 days: {"mhId":"7","addDate":"3","reason":"..."}, with the day
            // count as a JSON string.
            map.put("addDate",dayTv.getText().toString());
            map.put("reason",contentTv.getText().toString());
            RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(map));
            presenter.setApplyApplication(body);
        }
    }

    @Override
    public void showSuccess(String string) {
        ToastUtils.show(mContext,"操作成功");
        // Gives the caller RESULT_OK with an empty Intent so that it can tell the request went
        // through.
        setResult(Activity.RESULT_OK,new Intent());
        finish();
    }
}
