/*
 * Base class for presenter-backed fragments. onCreateView inflates the subclass layout, binds
 * ButterKnife views, takes ActivityTracker's top activity as mContext, creates the presenter and
 * then runs initView and initData, in that order. onDestroyView undoes the binding and detaches
 * the presenter. Server errors reach onErrorCode, which reacts only to status 40301 by opening
 * LoginActivity on alternate calls.
 */
package com.peldevia.zheng.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldevia.zheng.module.login.LoginActivity;
import com.draletec.yutils.ActivityTracker;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    private Unbinder unbinder;
    protected P presenter;
    protected Context mContext;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, v);
        // mContext is whatever activity ActivityTracker reports as top at this moment. Login
        // navigation later starts from that activity.
        mContext = ActivityTracker.getTopActivity();
        // The presenter is created before initView and initData so that both can use it.
        presenter = createPresenter();

        initView();
        initData();
        return v;
    }
    protected abstract P createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, which always runs before this method.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }

    }

    protected abstract int getLayoutId();

    /**
     * init view
     */
    protected abstract void initView();

    /**
     * init data
     */
    protected abstract void initData();


    private void initListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        initListener();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {


    }


    @Override
    public void onErrorCode(BaseBean data) {
        System.out.println(">>> bean.code >>>" + data.statusCode);
        // Trace: flag starts at 1, so the first 40301 opens login and sets flag to 2. The next
        // 40301 only resets flag to 1, and the third opens login again. Other codes leave flag
        // unchanged.
        if(data.statusCode == 40301){
            System.out.println(">>> act 33 >>>" + flag);

            if (flag == 1) {
                flag++;
                //跳转登录页
                mContext.startActivity(new Intent(mContext,LoginActivity.class));

            }else{
                flag = 1;
            }
            System.out.println(">>> act 331 >>>" + flag);
        }
    }

    int flag = 1;
}
