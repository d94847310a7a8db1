/*
 * Lets the user reset the password for the phone number stored under "loginname". initData puts
 * that number into buildPhone. A get_code click starts a 60-second countdown on the code button
 * and asks the presenter to send an SMS. A click on the title bar's right area validates the form
 * and passes phone, code and new password to presenter.forgetPassword. Results come back through
 * the IRegView callbacks, and the countdown timer is the only state kept between clicks.
 */
package com.peldevia.zheng.module.login;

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

import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.module.register.IRegView;
import com.peldevia.zheng.module.register.RegPresenter;
import com.peldevia.zheng.util.ToastUtils;
import com.draletec.yutils.SpUtils;

public class ForgetPwdActivity extends BaseActivity<RegPresenter> implements IRegView {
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
    /**
     * Null until the first code request; kept as a field so onDestroy can cancel the running
     * countdown.
     */
    private CountDownTimerUtils verificationTimer;


    @Override
    protected RegPresenter createPresenter() {
        return new RegPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        defaultInit(this,"重置密码",true);
        // Submit handler whose checks run in order and stop at the first failure, so with both
        // phone and code empty only the phone message appears. The confirmation must equal the new
        // password exactly, so "abc" against "abc " fails the last check.
        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newPwd = etPwdNew.getText().toString();
                String secPwd = etSecPwd.getText().toString();
                if ("".equals(buildPhone.getText().toString())) {
                    ToastUtils.show(mContext, "手机号不能为空");
                } else if ("".equals(etCode.getText().toString())) {
                    ToastUtils.show(mContext, "请填写验证码");
                } else if ("".equals(newPwd)) {
                    ToastUtils.show(mContext, "密码不能为空");
                } else if (!newPwd.equals(secPwd)){
                    ToastUtils.show(mContext, "确认密码不一致");
                }  else {
                    // The etPwd field is not read here; only phone, code and new password reach
                    // the presenter.
                    presenter.forgetPassword(buildPhone.getText().toString(), etCode.getText().toString(),newPwd);
                }
            }
        });
    }
    @Override
    protected void initData() {
        System.out.println(">>>initData>>>");
        // The phone comes from stored preferences, not from typing, so the reset targets the value
        // saved under "loginname".
        buildPhone.setText(SpUtils.getString("loginname"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick/onFinish calls from updating getCode after the activity is
        // destroyed.
        if (verificationTimer != null) {
            verificationTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R2.id.get_code, R2.id.btn_register})
    public void onViewClicked(View view) {
        // btn_register is routed here too but has no branch, so its clicks do nothing.
        if (view.getId() == R.id.get_code) {
            if ("".equals(buildPhone.getText().toString())) {
                ToastUtils.show(mContext, "手机号不能为空");
            } else {
                // 60000 ms total with 1000 ms ticks, so the label steps down one second at a time
                // and the view stays unclickable until onFinish.
                verificationTimer = new CountDownTimerUtils(getCode, 60000, 1000);
                verificationTimer.start();
                // The timer starts before the request is made, so repeat taps are blocked at once;
                // 6 is passed to sendSMS as is.
                presenter.sendSMS(buildPhone.getText().toString(),6);
            }
        }
    }
    /**
     * Countdown that turns a TextView into a disabled seconds-left label and restores its caption
     * and clickability when time runs out.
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
            // Restores the original caption and re-enables the view once the full duration has
            // passed.
            mTextView.setText("发送验证码");
            mTextView.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTextView.setClickable(false);
            // Integer division drops the remainder, e.g. 59400 ms left shows as 59.
            mTextView.setText(millisUntilFinished / 1000 + "秒重新发送");
        }
    }
    @Override
    public void showRegisterSuccess(String success) {
        // Only a toast; the screen is closed in loginsuccess, not here.
        ToastUtils.show(mContext, "操作成功");
    }

    @Override
    public void loginsuccess() {
        ToastUtils.show(mContext, "操作成功");
        // Closes the reset screen after the presenter reports success through this callback.
        finish();

    }
    @Override
    public void showRegisterFailed(String msg) {
        ToastUtils.show(mContext, msg);
    }
}
