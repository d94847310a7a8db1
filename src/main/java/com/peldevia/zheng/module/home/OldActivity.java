/*
 * Shows the original text of a message: initData posts the "id" extra as msgId to
 * OldPresenter.getOriginalMessage. The presenter calls back showSuccess with the loaded bean or
 * showError with a message. Title and content are set as plain text, and showSuccessMsg shows a
 * fixed confirmation toast and closes the screen.
 */
package com.peldevia.zheng.module.home;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.MessageDetai;
import com.peldevia.zheng.bean.MessageDetailBean;
import com.peldevia.zheng.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OldActivity extends BaseActivity<OldPresenter> implements IOldView {
    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.content_tv)
    TextView contentTv;
    private String msgId="";

    @Override
    protected void initData() {
        //得到传过来的id
        msgId = getIntent().getStringExtra("id");
        Map<String, Object> data = new HashMap<>();
        // With a missing or empty id, the request body is the empty JSON object {} rather than one
        // carrying msgId.
        if (msgId != null && !"".equals(msgId)) {
            data.put("msgId", msgId);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(data));
        presenter.getOriginalMessage(requestBody);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showEditUnlock() {

    }

    @Override
    public void showError(String s) {
        ToastUtils.show(mContext, s);
    }

    @Override
    public void showSuccess(MessageDetailBean bean) {
        titleTv.setText(bean.getMsgTitle());
        // Unlike the detail screen, the content is not parsed as HTML, so any tags appear
        // literally.
        contentTv.setText(bean.getMsgContent());

    }

    @Override
    public void showSuccessMsg(String s) {
        // The argument is ignored, so the toast text is always the same, and finish closes the
        // screen after it.
        ToastUtils.show(mContext, "操作成功");
        finish();
    }

    @Override
    protected OldPresenter createPresenter() {
        return new OldPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.old_message_activity;
    }

    @Override
    protected void initView() {
        defaultInit(this, "原始留言", true);
    }

    @Override
    public void setMessageDetail(MessageDetai bean) {

    }
}
