/*
 * Screen for approving or rejecting one department reply. It receives the reply as the
 * serializable "bean" extra and keeps the pass/fail choice in approveState as the switch toggles.
 * When the right-hand title area is tapped, it posts replyId, approveState and the typed remark as
 * JSON through DeptPresenter. A successful call shows a fixed toast and closes the screen. A
 * failure shows the error text and leaves the screen open for another try.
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
import com.peldevia.zheng.bean.MessageDetailBean;
import com.peldevia.zheng.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeptShenAct extends BaseActivity<DeptPresenter> implements IDeptView {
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
     * Set once from the launching Intent. The click handler reads its replyId, so the screen must
     * be started with a "bean" extra.
     */
    MessageDetailBean.DeptReplyListBean bean;
    int approveState = 1;//0未通过 1通过

    @Override
    protected int getLayoutId() {
        return R.layout.dept_shen_activity;
    }

    @Override
    protected void initView() {
        defaultInit(this, "审核回复", true);
        bean = (MessageDetailBean.DeptReplyListBean) getIntent().getSerializableExtra("bean");
        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The remark is sent exactly as typed, which is an empty string when nothing was
                // entered.
                String msg = contentTv.getText().toString();
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("replyId",bean.getReplyId());
                map.put("approveState",approveState);
                map.put("approveRemark",msg);
                // Builds a body such as {"replyId":…,"approveState":1,"approveRemark":"ok"}.
                // HashMap gives no fixed key order, which JSON does not need.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(map));
                presenter.setMessageReplyApproveState(body);
            }
        });

        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked maps to 1 and the label "是"; unchecked maps to 0 and "否". This way the
                // value sent always matches the label on screen.
                if(b){
                    approveState = 1;
                    showInfoTv.setText("是");
                }else {
                    approveState = 0;
                    showInfoTv.setText("否");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view, so the layout must already be on the window
        // when this runs.
        ButterKnife.bind(this);
    }

    /**
     * Empty because this screen only calls setMessageReplyApproveState, whose success path goes to
     * showSuccessMsg and never reaches setDetail.
     */
    @Override
    public void setDetail(MessageDetailBean detail) {

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(mContext, errorMsg);
    }

    @Override
    public void showSuccessMsg(String msg) {
        // The msg argument is ignored. A fixed toast is shown, then finish closes the screen.
        ToastUtils.show(mContext,"操作成功");
        finish();
    }

    @Override
    protected DeptPresenter createPresenter() {
        return new DeptPresenter(this);
    }
}
