/*
 * Like BaseListObserver, this RxJava observer forwards items to onSuccess, toggles the loading
 * view when isShowDialog is set and reduces failures to one onError(String) call. It adds one
 * check that runs first: an exception whose message is exactly "HTTP 401 Unauthorized" is reported
 * to the view as code 40301. BaseFragment.onErrorCode treats 40301 as the trigger for opening
 * LoginActivity. A BaseException passes its own code to the view, and other throwables map to
 * fixed messages by type.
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

public abstract class BaseObserver<T> extends DisposableObserver<T> {


    protected BaseView view;
    private boolean isShowDialog;

    protected BaseObserver(BaseView view) {
        this.view = view;
    }

    protected BaseObserver(BaseView view, boolean isShowDialog) {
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
            // Retrofit builds HttpException messages as "HTTP " plus the code plus the reason
            // phrase. A 401 with any other reason phrase therefore skips this branch and is
            // classed later as an HttpException with the network message.
            if ("HTTP 401 Unauthorized".equals(e.getMessage())) {
                baseException = new BaseException("用户令牌错误或过期");
                if(view!=null) {
                    // Without a view, the token error still reaches onError(String) through the
                    // final line.
                    view.onErrorCode(new BaseBean(40301, "用户令牌错误或过期"));
                }
            }else if (e instanceof BaseException) {
                System.out.println(">>> e22222 >>>>"+e.getMessage());
                // Unlike BaseListObserver, this branch does not return when view is null. Both
                // cases end at the single onError call below.
                baseException = (BaseException) e;
                if(view!=null) {
                    view.onErrorCode(new BaseBean(baseException.getErrorCode(), baseException.getErrorMsg()));
                }
            } else {
                System.out.println(">>> 3333333 >>>>"+e.getClass().getSimpleName());
                // Checks run from most to least specific. Anything not listed, such as a runtime
                // exception, ends up with the unknown-error message.
                if (e instanceof HttpException) {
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
            }

        } else {
            baseException = new BaseException("未知错误");
        }
        // Every branch, including a null throwable, reaches this line, so subclasses receive
        // exactly one onError(String) per failure.
        onError(baseException.getErrorMsg());
    }


    public abstract void onSuccess(T data);

    public abstract void onError(String msg);

}
