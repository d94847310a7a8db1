/*
 * Base for detail screens that builds views first and then decides whether to load data. When the
 * launching intent carries "need" as true and the user is not logged in, onCreate shows the login
 * dialog and leaves initData to onActivityResult; otherwise initData runs at once. Clicks are
 * forwarded to disposeClick, and the back key goes to onBackClick.
 */
package com.project.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.umeng.analytics.MobclickAgent;

/**
 * 活动详情基类
 */
public abstract class BaseDetailActivity extends BaseActivity implements View.OnClickListener {

    protected MyApplication app;
    protected Activity ctx;
    private boolean isNeedLogin = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        // 初始化
        app = (MyApplication) getApplication();
        initView();
        StatusBarUtil.StatusBarLightMode(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The "need" extra defaults to false, so login is only enforced when the caller asks for
        // it.
        isNeedLogin = getIntent().getBooleanExtra("need",false);
        if (isNeedLogin && !CommonAppUtil.isLogin()) {
            login();
        } else {
            initData();
        }
    }

    private void login() {
        CommonAppUtil.showLoginDialog(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled: when login was required, a logged-in user gets initData
        // and otherwise the screen closes, so data never loads without login.
        if (requestCode == 1) {
            if (!isNeedLogin)
                return;
            if (CommonAppUtil.isLogin()) {
                initData();
            } else {
                finish();
            }
        }
    }

    protected abstract void initView();


    protected abstract void initData();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go to onBackClick instead of the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
        disposeClick(v);
    }

    protected abstract void disposeClick(View v);

    public void onBackClick() {
        finish();
    }

    @Override
    public void showToast(String text) {
        ToastTool.showToast(text);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

}
