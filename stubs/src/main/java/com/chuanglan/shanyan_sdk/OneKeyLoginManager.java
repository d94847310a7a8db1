// Stand-in for the ShanYan one-tap login SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager, not served): one-tap
// login is not available, so init and the number prefetch fail (code 1023, on the main thread) and no authorisation
// page is ever open.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;

public class OneKeyLoginManager {
    private static final int CODE_FAILED = 1023;
    private static final String NOT_AVAILABLE = "one-tap login is not available";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        main.post(() -> listener.getInitStatus(CODE_FAILED, NOT_AVAILABLE));
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        main.post(() -> listener.getPhoneInfoStatus(CODE_FAILED, NOT_AVAILABLE));
    }

    public void finishAuthActivity() {
    }
}
