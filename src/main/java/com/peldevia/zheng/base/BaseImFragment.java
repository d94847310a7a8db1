/*
 * Same fragment base as BaseFragment, with the same creation order and teardown. The one
 * difference is that onErrorCode watches status 201 instead of 40301. Views are bound and the
 * presenter is created in onCreateView before initView and initData. onDestroyView unbinds the
 * views and detaches the presenter.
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

public abstract class BaseImFragment<P extends BasePresenter> extends Fragment implements BaseView {

    private Unbinder unbinder;
    protected P presenter;
    protected Context mContext;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, v);
        // The login Intent is started from this top-activity snapshot, not from getActivity().
        mContext = ActivityTracker.getTopActivity();
        // It has to exist before initView and initData, which may use it.
        presenter = createPresenter();

        initView();
        initData();
        return v;
    }
    protected abstract P createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is safe because onCreateView has already set unbinder.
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
        // Example: with flag 1, a 201 starts LoginActivity and flag becomes 2. A second 201 sets
        // flag back to 1 without navigating, so only alternate 201 errors open login. BaseObserver
        // reports unauthorized responses as 40301, which this check does not match.
        if(data.statusCode == 201){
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

    /**
     * flag belongs to each fragment instance and starts at 1.
     */
    int flag = 1;
}
