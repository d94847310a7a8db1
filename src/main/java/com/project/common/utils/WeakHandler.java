package com.project.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-thread Handler for delayed work that the owner cancels with
 * removeCallbacksAndMessages(null) when it goes away.
 */
public class WeakHandler extends Handler {

    public WeakHandler() {
        super(Looper.getMainLooper());
    }
}
