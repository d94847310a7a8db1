/*
 * RxJava observer that passes each item to onSuccess and turns every failure into one message for
 * onError(String). When isShowDialog is true and a view is present, subscription shows the view's
 * loading state and completion or error hides it. A BaseException also sends its code and message
 * to view.onErrorCode. Other throwables are matched by type to fixed messages.
 */
package com.peldevia.zheng.base;

import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseListObserver<T> extends DisposableObserver<T> {

    protected BaseView view;
    /**
     * This is false under the one-argument constructor, so no loading calls are made in that case.
     */
    private boolean isShowDialog;

    protected BaseListObserver(BaseView view) {
        this.view = view;
    }

    protected BaseListObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    public void onComplete() {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }

    }

    @Override
    protected void onStart() {
        if (view != null && isShowDialog) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }


    @Override
    public void onError(Throwable e) {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
        BaseException baseException;
        if (e != null) {
            // In both cases onError(String) runs exactly once. With a view, onErrorCode runs first
            // and the code then falls through to the final call. Without a view, onError runs here
            // and the method returns early.
            if (e instanceof BaseException) {
                baseException = (BaseException) e;
                if(view!=null) {
                    view.onErrorCode(new BaseBean(baseException.getErrorCode(), baseException.getErrorMsg()));
                }else{
                    onError(baseException.getErrorMsg());
                    return;
                }
            } else if (e instanceof HttpException) {
                baseException = new BaseException("网络问题", e);
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                baseException = new BaseException("连接错误", e);
            } else if (e instanceof InterruptedIOException) {
                baseException = new BaseException("连接超时", e);
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {
                baseException = new BaseException("解析数据失败", e);
            } else {
                baseException = new BaseException("未知错误", e);
            }

        } else {
            // A null throwable still produces the generic message, just without a cause attached.
            baseException = new BaseException("未知错误");
        }
        onError(baseException.getErrorMsg());
    }


    public abstract void onSuccess(T data);

    public abstract void onError(String msg);

}
