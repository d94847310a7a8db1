/*
 * Collects account and password, checks that neither is empty, and sends them as a JSON body
 * through RegPresenter.login. The presenter answers through the IRegView callbacks: success opens
 * the home screen and ends this one, and failure shows the server's message.
 */
package com.peldevia.zheng.module.login;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyvirex.module_sunny_manager.R;
import com.google.gson.Gson;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.module.home.MFragmentActivity;
import com.peldevia.zheng.module.register.IRegView;
import com.peldevia.zheng.module.register.RegActivity;
import com.peldevia.zheng.module.register.RegPresenter;
import com.peldevia.zheng.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Login to the back office with account and password. A login that succeeds is kept (Token.save) and opens the home screen; the other
 * buttons open registration and the password reset.
 */
public class LoginActivity extends BaseActivity<RegPresenter> implements IRegView {

    private EditText etUsername;
    private EditText etPassword;
    private ImageView passSee;
    /**
     * False at start; each tap on the eye flips it, so the first tap shows the password in plain
     * text and the next hides it again.
     */
    private boolean see;

    @Override
    protected RegPresenter createPresenter() {
        return new RegPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zheng_login_activity;
    }

    @Override
    protected void initView() {
        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        passSee = findViewById(R.id.pass_see);
    }

    @Override
    protected void initData() {
        // Clears only the account field; the password stays.
        findViewById(R.id.del_all).setOnClickListener(v -> etUsername.setText(""));
        findViewById(R.id.exit_iv).setOnClickListener(v -> finish());
        passSee.setOnClickListener(v -> {
            see = !see;
            passSee.setBackgroundResource(see ? R.mipmap.pass_see : R.mipmap.pass_nosee);
            etPassword.setTransformationMethod(see ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
        });
        findViewById(R.id.btn_register).setOnClickListener(v -> startActivity(new Intent(mContext, RegActivity.class)));
        findViewById(R.id.btn_login_rl).setOnClickListener(v -> startActivity(new Intent(mContext, ForgetPwdActivity.class)));
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        // The account is trimmed but the password is not, so spaces typed in a password are sent
        // as part of it.
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (username.isEmpty()) {
            ToastUtils.show(mContext, "账号不能为空");
        } else if (password.isEmpty()) {
            ToastUtils.show(mContext, "密码不能为空");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("userName", username);
            params.put("password", password);
            // The body is JSON with the keys userName and password, for example
            // {"userName":"a","password":"b"}, though HashMap does not fix the key order.
            presenter.login(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params)));
        }
    }

    /**
     * The server's msg is ignored in favour of a fixed toast, and finish() takes login off the
     * back stack, so Back from the home screen does not return here.
     */
    @Override
    public void showRegisterSuccess(String msg) {
        ToastUtils.show(mContext, "登录成功");
        startActivity(new Intent(mContext, MFragmentActivity.class));
        finish();
    }

    @Override
    public void showRegisterFailed(String msg) {
        ToastUtils.show(mContext, msg);
    }

    /**
     * Empty here; this screen navigates only in showRegisterSuccess.
     */
    @Override
    public void loginsuccess() {
    }
}
