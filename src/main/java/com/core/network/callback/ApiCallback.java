package com.core.network.callback;

import com.core.network.compatible.APICallBack;

/** A request's callback ({@link APICallBack}) that must handle success. */
public abstract class ApiCallback<T> extends APICallBack<T> {

    @Override
    public abstract void onSuccess(T data);
}
