/*
 * Shows short toasts through the application context; a call made off the main thread posts itself
 * to the main looper and runs again there.
 */
package com.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.selrovel.core.utils.AppContextUtils;

public class ToastUtils {

    /** A short toast; from any thread. Empty text shows nothing. */
    public static void showToast(CharSequence msg) {
        if (msg == null || msg.length() == 0) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContextUtils.getApp(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
        }
    }
}
