// Stand-in for the ShanYan one-tap login SDK (com.chuanglan.shanyan_sdk, vendor AAR). The carrier's one-tap service
// can't be reached here: init and the number prefetch answer with the SDK's failure code (1023) and a message, as the
// real SDK does without a carrier network, so the app falls back to SMS login.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;

public class OneKeyLoginManager {
    public static final int FAILED = 1023;
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        if (listener != null) listener.getInitStatus(FAILED, "{\"innerDesc\":\"one-tap login service not available\"}");
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener != null) listener.getPhoneInfoStatus(FAILED, "{\"innerDesc\":\"no carrier network\"}");
    }
}
