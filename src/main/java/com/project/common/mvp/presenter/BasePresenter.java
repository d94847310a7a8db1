/*
 * Base presenter for the MVP layer: it holds the attached view and hands out MutableLiveData by
 * key, observed on that view's lifecycle owner. attachView must run before getLiveData, which
 * returns null while there is no view or lifecycle owner. detachView clears the view but leaves
 * the cached LiveData in the map.
 */
package com.project.common.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.project.common.http.util.LogUtil;
import com.project.common.mvp.view.BaseView;

import java.util.HashMap;

/**
 * 提取BasePresenter,持有、解绑View
 */
public abstract class BasePresenter<V extends BaseView> implements IBasePresenter<V> {
    protected V mView = null;

    /**
     * One LiveData per observerId: the first request for an id creates and observes it, and later
     * requests return that same instance.
     */
    private final HashMap<String, MutableLiveData<?>> liveDataHashMap = new HashMap<>();

    /**
     * 1、不能在非主线程设置监听，否则导致view的监听无法正常执行
     * 2、注意不要出现：因为监听是在主线程里面的，所以请求回来时数据已经置空，而view的更新数据逻辑未执行，而导致view增加空/非法数据
     */
    protected <T> MutableLiveData<T> getLiveData(String observerId, Observer<T> listener) {
        if (mView == null || mView.getLifecycleOwner() == null) {
            LogUtil.d(mView == null ? "mView == null" : mView.getClass().getSimpleName() + ":mView.getLifecycleOwner() == null");
            return null;
        }
        // Only the first call for an id registers its listener; a listener passed on a later call
        // with the same id is ignored.
        if (liveDataHashMap.get(observerId) == null) {
            MutableLiveData<T> liveData = new MutableLiveData<>();
            //非主线程时提交到主线程执行
            if (listener != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    liveData.observe(mView.getLifecycleOwner(), listener);
                } else {
                    LifecycleOwner owner = mView.getLifecycleOwner();
                    // The owner is read before posting, so the posted task does not read mView,
                    // which detachView may clear before the task runs.
                    new Handler(Looper.getMainLooper()).post(() -> liveData.observe(owner, listener));
                }
            }
            liveDataHashMap.put(observerId, liveData);
        }

        if (liveDataHashMap.get(observerId) != null) {
            //noinspection unchecked
            return (MutableLiveData<T>) liveDataHashMap.get(observerId);
        }
        return null;
    }

    protected <T> LiveData<T> getLiveData(String observerId) {
        return getLiveData(observerId, null);
    }

    @Override
    public void attachView(V v) {
        mView = v;
    }

    @Override
    public void detachView() {
        mView = null;
    }

}
