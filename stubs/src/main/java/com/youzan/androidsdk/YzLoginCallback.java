// Stand-in for the Youzan shop SDK (com.youzan.androidsdk, not served): result of a shop login.
package com.youzan.androidsdk;

public interface YzLoginCallback {
    void onSuccess(YouzanToken token);

    void onFail(String message);
}
