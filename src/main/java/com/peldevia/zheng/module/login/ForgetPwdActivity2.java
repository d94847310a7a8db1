/*
 * Lets the logged-in user whose name is stored under "loginname" change their password. A click on
 * the title bar's right area checks that the old, new and confirmation fields are filled. It then
 * packs them with the user name into a JSON request body and hands it to
 * presenter.moveChangePassword. On success, showRegisterSuccess clears the stored login values,
 * calls AppManager.finishAllActivity and starts LoginActivity; on failure the message is only
 * toasted.
 */
package com.peldevia.zheng.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.peldevia.zheng.base.AppManager;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.module.register.IRegView;
import com.peldevia.zheng.module.register.RegPresenter;
import com.peldevia.zheng.util.ToastUtils;
import com.draletec.yutils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class ForgetPwdActivity2 extends BaseActivity<RegPresenter> implements IRegView {
    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.icon_3)
    ImageView icon3;
    @BindView(R2.id.show1)
    TextView show1;
    @BindView(R2.id.build_phone)
    TextView buildPhone;
    @BindView(R2.id.arrow)
    ImageView arrow;
    @BindView(R2.id.mine_update)
    RelativeLayout mineUpdate;
    @BindView(R2.id.show2)
    TextView show2;
    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.get_code)
    TextView getCode;
    @BindView(R2.id.show3)
    TextView show3;
    @BindView(R2.id.et_pwd)
    EditText etPwd;
    @BindView(R2.id.btn_register)
    Button btnRegister;
    @BindView(R2.id.iv_adv)
    ImageView ivAdv;
    @BindView(R2.id.right_tv)
    TextView rightTv;
    @BindView(R2.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R2.id.show32)
    TextView show32;
    @BindView(R2.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R2.id.show31)
    TextView show31;
    @BindView(R2.id.et_sec_pwd)
    EditText etSecPwd;


    @Override
    protected RegPresenter createPresenter() {
        return new RegPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd2;
    }

    @Override
    protected void initView() {
        defaultInit(this,"修改密码",true);
        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first empty field; the new and confirmation values are not
                // compared here and are both sent as entered.
                if ("".equals(etPwd.getText().toString())) {
                    ToastUtils.show(mContext, "请填写原密码");
                } else if ("".equals(etPwdNew.getText().toString())) {
                    ToastUtils.show(mContext, "请填写新密码");
                } else if ("".equals(etSecPwd.getText().toString())) {
                    ToastUtils.show(mContext, "请确认新密码");
                } else {
                    // Map keys become the JSON property names of the request, so renaming one
                    // changes what is sent.
                    Map<String, String> jsonParams = new HashMap<String, String>();
                    jsonParams.put("userName", buildPhone.getText().toString());
                    jsonParams.put("oldPassword", etPwd.getText().toString());
                    jsonParams.put("newPasswoed", etPwdNew.getText().toString());
                    jsonParams.put("confirmPassword", etSecPwd.getText().toString());
                    // Gson turns the map into a flat object such as
                    // {"userName":"u","oldPassword":"a","confirmPassword":"b",...}; HashMap gives
                    // no fixed key order, which JSON objects do not depend on.
                    RequestBody body = RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            (new Gson()).toJson(jsonParams));
                    presenter.moveChangePassword(body);
                }
            }
        });
    }
    @Override
    protected void initData() {
        System.out.println(">>>initData>>>");
        // The user name comes from stored preferences rather than input, so the change applies to
        // the saved "loginname".
        buildPhone.setText(SpUtils.getString("loginname"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.get_code, R2.id.btn_register})
    public void onViewClicked(View view) {
        view.getId();
    }
    /**
     * Same countdown helper as on the reset screen: each tick shows whole seconds left and
     * disables the view until onFinish restores it.
     */
    class CountDownTimerUtils extends CountDownTimer {

        private TextView mTextView;

        public CountDownTimerUtils(TextView textView, long millisInFuture,
                                   long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mTextView = textView;
        }

        @Override
        public void onFinish() {
            mTextView.setText("发送验证码");
            mTextView.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTextView.setClickable(false);
            // Integer division drops the remainder, e.g. 12800 ms left shows as 12.
            mTextView.setText(millisUntilFinished / 1000 + "秒重新发送");
        }
    }
    @Override
    public void showRegisterSuccess(String success) {
        ToastUtils.show(mContext, "操作成功");
        // Resets the login flag and overwrites the stored identity values with empty strings, so
        // later reads see a logged-out user.
        SpUtils.putBoolean("isLogin",false);
        SpUtils.putString("deptid","");
        SpUtils.putString("username","");
        SpUtils.putString("loginname","");
        SpUtils.putString("roleCode","");
        // Closing screens through AppManager before starting LoginActivity leaves the login page
        // as the screen the user returns to.
        AppManager.getAppManager().finishAllActivity();
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Override
    public void loginsuccess() {

    }
    @Override
    public void showRegisterFailed(String msg) {
        // Shows the presenter's message unchanged, so the user stays on the form to correct the
        // input.
        ToastUtils.show(mContext, msg);

    }
}
