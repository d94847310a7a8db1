package com.core.lib_common.callback;

/** The answer to collecting (or dropping) an article. */
public interface OnCollectListener {
    void onOperationSuccess();

    void onOperationFail();
}
