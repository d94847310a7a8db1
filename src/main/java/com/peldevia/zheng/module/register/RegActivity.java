/*
 * Registration screen that collects a phone number, an SMS code and a password, then hands them to
 * the presenter. The phone field is capped at 11 characters and has a clear icon that appears only
 * while it holds non-blank text. The send-code button starts a 60-second countdown that locks it,
 * and an eye icon switches the password between masked and plain. The presenter reports back
 * through showRegisterSuccess or showRegisterFailed, and onDestroy cancels any running countdown.
 */
package com.peldevia.zheng.module.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.util.ToastUtils;

public class RegActivity extends BaseActivity<RegPresenter> implements IRegView {

    @BindView(R2.id.top_ll)
    RelativeLayout topLl;
    @BindView(R2.id.et_username)
    EditText etUsername;
    @BindView(R2.id.del_all)
    ImageView delAll;
    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.get_code)
    TextView getCode;
    @BindView(R2.id.et_password)
    EditText etPassword;
    @BindView(R2.id.pass_see)
    ImageView passSee;
    @BindView(R2.id.btn_login)
    Button btnLogin;
    @BindView(R2.id.btn_login_rl)
    Button btnLoginRl;
    @BindView(R2.id.btn_register)
    Button btnRegister;
    @BindView(R2.id.exit_iv)
    ImageView exitIv;

    /**
     * 0 while the password is masked, 1 while it is shown; flipped by the eye icon.
     */
    private int see=0;
    /**
     * Countdown for the send-code button, kept so onDestroy can cancel it.
     */
    private CountDownTimerUtils countDownTimerUtils;
    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        etUsername.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                // Uses the trimmed length, so a field holding only spaces keeps the clear icon
                // hidden.
                if(etUsername.getText().toString().trim().length()>0){
                    delAll.setVisibility(View.VISIBLE);
                }else {
                    delAll.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // These mark the characters past the eleventh. With more than 11 characters they
                // are removed, so 12 characters leave the first 11 with the cursor at the end.
                editStart = 11;
                editEnd = temp.length();
                int tempSelection = editStart;
                if (temp.length() > 11) {
                    Toast.makeText(RegActivity.this,
                            "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT)
                            .show();
                    s.delete(editStart,editEnd);
                    tempSelection = editStart;
                    // setText fires this watcher again, but the text is now 11 characters long, so
                    // no further deletion or toast happens.
                    etUsername.setText(s);
                    etUsername.setSelection(tempSelection);
                }
            }
        });
        // Emptying the field also hides this icon, because onTextChanged then sees a blank field.
        delAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etUsername.setText("");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to the button after the screen is
        // gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected RegPresenter createPresenter() {
        return new RegPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zheng_activity_login;
    }

    @Override
    public void loginsuccess() {

    }
    @Override
    public void showRegisterSuccess(String error) {
        // Both outcomes only show the presenter's message as a toast; the screen stays open.
        ToastUtils.show(RegActivity.this, error);
    }

    @Override
    public void showRegisterFailed(String error) {
        ToastUtils.show(RegActivity.this, error);
    }


    @OnClick({R2.id.del_all, R2.id.get_code, R2.id.pass_see, R2.id.btn_login,R2.id.exit_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.get_code) {
            // Only an exactly empty field is refused. The countdown starts before the SMS request,
            // so the button stays locked for the full 60 seconds whatever the request returns.
            if(("").equals(etUsername.getText().toString())){
                ToastUtils.show(RegActivity.this, "手机号不能为空");
            }else {
                // 60000 ms in total, with a tick every 1000 ms.
                countDownTimerUtils = new CountDownTimerUtils(getCode, 60000, 1000);
                countDownTimerUtils.start();
                presenter.sendSMS(etUsername.getText().toString(),1);
            }
        } else if (id == R.id.pass_see) {
            if(see==0){
                see =1;
                passSee.setBackgroundResource(R.mipmap.pass_see);
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else {
                see=0;
                passSee.setBackgroundResource(R.mipmap.pass_nosee);
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (id == R.id.btn_login) {
            // Checks the fields in order: phone, code, password. The first empty one gets a toast,
            // and reg is called only when all three are filled.
            if(("").equals(etUsername.getText().toString())){
                ToastUtils.show(RegActivity.this, "手机号不能为空");
            }else{
                if(("").equals(etCode.getText().toString())){
                    ToastUtils.show(RegActivity.this, "验证码不能为空");
                }else{
                    if(("").equals(etPassword.getText().toString())){
                        ToastUtils.show(RegActivity.this, "密码不能为空");
                    }else{
                        presenter.reg(etUsername.getText().toString(),etCode.getText().toString(),etPassword.getText().toString());
                    }
                }
            }

        } else if (id == R.id.exit_iv) {
            finish();
        }
    }
    /**
     * Drives the send-code button's label and clickability during the wait.
     */
    class CountDownTimerUtils extends CountDownTimer {
        private TextView mTextView;

        public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button unclickable and shows the whole seconds left, using
            // integer division: 59990 ms gives "59秒重新发送".
            mTextView.setClickable(false);
            mTextView.setText(millisUntilFinished / 1000 + "秒重新发送");
        }

        @Override
        public void onFinish() {
            // Restores the original label and makes the button tappable again.
            mTextView.setText("发送验证码");
            mTextView.setClickable(true);
        }
    }
}
