package com.core.lib_common.network.compatible;

import com.core.network.compatible.APICallBack;

/** A request's callback ({@link APICallBack}) written as a named class: it handles success. */
public abstract class AbsCallback<T> extends APICallBack<T> {

    @Override
    public abstract void onSuccess(T data);
}
