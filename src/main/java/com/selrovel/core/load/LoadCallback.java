package com.selrovel.core.load;

/**
 * The outcome of a load: its data, an error (message and code), or a cancel.
 */
public interface LoadCallback<T> {
    void onSuccess(T data);

    void onError(String errMsg, int errCode);

    void onCancel();
}
