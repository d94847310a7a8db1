/*
 * A lazily created singleton Handler bound to the main looper, so messages posted to it run on the
 * UI thread.
 */
package com.project.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main thread, shared by the whole app.
 */
public class HandlerUtil extends Handler {

    private static volatile HandlerUtil instance;

    private HandlerUtil() {
        super(Looper.getMainLooper());
    }

    public static HandlerUtil getInstance(Context context) {
        // Double-checked locking: volatile publishes a fully built instance.
        if (instance == null) {
            synchronized (HandlerUtil.class) {
                if (instance == null) instance = new HandlerUtil();
            }
        }
        return instance;
    }
}
