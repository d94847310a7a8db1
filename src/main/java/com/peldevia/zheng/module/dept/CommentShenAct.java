/*
 * Lets a reviewer approve or reject one comment and attach a remark. initView reads the
 * CommentBean from the "bean" intent extra and wires the controls. initData then posts
 * {"commentId": id} to presenter.getMessageCommentStatus, so bean must already be set by then.
 * setDetail sets the switch from the returned approval state. The switch keeps approveState at 1
 * (on, "是") or -1 (off, "否"). Tapping the right header area posts the id, that state and the
 * remark to presenter.updateMessageCommentStatus, and showSuccessMsg toasts and closes the screen.
 */
package com.peldevia.zheng.module.dept;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.CommentBean;
import com.peldevia.zheng.bean.MessageDetailBean;
import com.peldevia.zheng.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommentShenAct extends BaseActivity<DeptPresenter> implements IDeptView {

    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.right_tv)
    TextView rightTv;
    @BindView(R2.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R2.id.sw)
    Switch sw;
    @BindView(R2.id.show_info_tv)
    TextView showInfoTv;
    @BindView(R2.id.open_info_ll)
    LinearLayout openInfoLl;
    @BindView(R2.id.content_tv)
    EditText contentTv;


    /**
     * Comment under review, taken from the intent in initView; it stays null until then, and both
     * initData and the submit handler dereference it.
     */
    CommentBean bean;

    @Override
    protected DeptPresenter createPresenter() {
        return new DeptPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dept_shen_activity;
    }



    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("commentId", bean.getCommentID());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));


        presenter.getMessageCommentStatus(body);

    }

    /**
     * Value sent as approveState: 1 while the switch is on, -1 while it is off. It starts at 1, so
     * a submit before setDetail or any toggle approves.
     */
    int approveState = 1;

    @Override
    protected void initView() {
        defaultInit(this, "审核评论", true);

        bean = (CommentBean) getIntent().getSerializableExtra("bean");
        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is sent as typed; an empty field yields an empty "approveRemark"
                // rather than blocking the submit.
                String content = contentTv.getText().toString();


                Map<String, Object> map = new HashMap<>();
                map.put("commentId", bean.getCommentID());
                map.put("approveState", approveState);
                map.put("approveRemark", content);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

                presenter.updateMessageCommentStatus(body);
            }
        });
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    approveState = 1;
                    showInfoTv.setText("是");
                } else {
                    approveState = -1;
                    showInfoTv.setText("否");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showError(String msg) {

        ToastUtils.show(mContext, msg);
    }

    @Override
    public void setDetail(MessageDetailBean resumeBean) {
        if (resumeBean != null) {
            // Only the exact string "-1" counts as rejected; any other value, null included, turns
            // the switch on. setChecked fires the listener only when the state actually changes,
            // so approveState and the label are also set here directly.
            if ("-1".equals(resumeBean.getApproveState())) {
                sw.setChecked(false);
                approveState = -1;
                showInfoTv.setText("否");

            } else {
                sw.setChecked(true);
                approveState = 1;
                showInfoTv.setText("是");
            }
        }
    }

    @Override
    public void showSuccessMsg(String msg) {
        // The server message is ignored; a fixed success text is shown before the activity
        // finishes.
        ToastUtils.show(mContext, "操作成功");
        finish();
    }
}
