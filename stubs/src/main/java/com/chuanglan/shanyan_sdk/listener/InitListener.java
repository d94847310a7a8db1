// Stand-in for the ShanYan one-tap login SDK (com.chuanglan.shanyan_sdk, not served): result of init.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
