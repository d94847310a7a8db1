/*
 * One click handler serves both the code button and the register button. It clears old errors and
 * requires a phone number, then either starts a 60-second resend countdown and asks for an SMS
 * code, or checks the code and both passwords and calls reg. Server answers come back as toasts
 * through the IRegView callbacks, and the screen stays open either way.
 */
package com.peldevia.zheng.module.register;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvirex.module_sunny_manager.R;
import com.google.android.material.textfield.TextInputLayout;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.util.ToastUtils;

/**
 * Registration with the password typed twice: the phone number (username field) gets an SMS code,
 * and the account is made with the number, the code and the password once both entries match.
 */
public class RegisterActivity extends BaseActivity<RegPresenter> implements IRegView {

    /**
     * ButterKnife fills these fields by their view ids once the activity is bound.
     */
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.til_username)
    TextInputLayout mTilUsername;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.til_password)
    TextInputLayout mTilPassword;
    @BindView(R.id.et_repassword)
    EditText mEtRepassword;
    @BindView(R.id.til_repassword)
    TextInputLayout mTilRepassword;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.iv_adv)
    ImageView ivAdv;
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon_3)
    ImageView icon3;
    @BindView(R.id.show1)
    TextView show1;
    @BindView(R.id.build_phone)
    TextView buildPhone;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.mine_update)
    RelativeLayout mineUpdate;
    @BindView(R.id.show2)
    TextView show2;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.show3)
    TextView show3;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    @Override
    protected RegPresenter createPresenter() {
        return new RegPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        defaultInit(this, "注册", true);
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked(View view) {
        String phone = mEtUsername.getText().toString().trim();
        // Errors from the last attempt are cleared first, so only the current problem is shown.
        mTilUsername.setError(null);
        mTilPassword.setError(null);
        mTilRepassword.setError(null);
        if (phone.isEmpty()) {
            mTilUsername.setError("手机号不能为空");
        } else if (view.getId() == R.id.get_code) {
            // The countdown runs 60000 ms in steps of 1000, and the first tick fires at once. For
            // example, 59987 ms left shows 59秒重新发送 because of integer division; onFinish restores
            // the label and makes the button clickable again.
            new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    getCode.setClickable(false);
                    getCode.setText(millisUntilFinished / 1000 + "秒重新发送");
                }

                @Override
                public void onFinish() {
                    getCode.setText("发送验证码");
                    getCode.setClickable(true);
                }
            }.start();
            // The code is requested as the countdown starts, whatever the server then answers.
            presenter.sendSMS(phone, 1);
        } else if (etCode.getText().toString().isEmpty()) {
            ToastUtils.show(mContext, "验证码不能为空");
        } else if (mEtPassword.getText().toString().isEmpty()) {
            mTilPassword.setError("密码不能为空");
        } else if (!mEtPassword.getText().toString().equals(mEtRepassword.getText().toString())) {
            mTilRepassword.setError("两次输入的密码不一致");
        } else {
            // The code and password are sent as typed; only the phone number is trimmed.
            presenter.reg(phone, etCode.getText().toString(), mEtPassword.getText().toString());
        }
    }

    @Override
    public void showRegisterSuccess(String msg) {
        // A success only shows the server's message; nothing closes or leaves the screen.
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void showRegisterFailed(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void loginsuccess() {
    }
}
