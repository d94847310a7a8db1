package com.core.network.compatible;

import com.selrovel.core.load.LoadCallback;

/**
 * A request's callback that hears only what it overrides (usually {@link #onSuccess(Object)}).
 */
public class APICallBack<T> implements LoadCallback<T> {

    @Override
    public void onSuccess(T data) {
    }

    @Override
    public void onError(String errMsg, int errCode) {
    }

    @Override
    public void onCancel() {
    }
}
