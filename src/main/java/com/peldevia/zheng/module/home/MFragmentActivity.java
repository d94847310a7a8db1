/*
 * Activity that only shows the main_fragment layout: it creates no presenter, and its data and
 * view setup hooks do nothing.
 */
package com.peldevia.zheng.module.home;

import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.base.BasePresenter;

public class MFragmentActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
