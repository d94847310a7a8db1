package com.cyvirex.module_detail.utils;

import android.widget.Toast;

import com.selrovel.core.utils.AppContextUtils;

/**
 * One toast of the detail pages at a time: a new one replaces the one before, and
 * {@link #release()} takes the current one away.
 */
public class ToastHelper {

    private static ToastHelper instance;
    private final Toast toast;

    private ToastHelper(CharSequence text, int duration) {
        toast = Toast.makeText(AppContextUtils.getContext(), text, duration);
    }

    /** The toast with this text and duration (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public static synchronized ToastHelper create(CharSequence text, int duration) {
        if (instance != null) instance.toast.cancel();
        instance = new ToastHelper(text, duration);
        return instance;
    }

    /** The current toast, or null. */
    public static synchronized ToastHelper getInstance() {
        return instance;
    }

    public void show() {
        toast.show();
    }

    public void release() {
        toast.cancel();
        synchronized (ToastHelper.class) {
            if (instance == this) instance = null;
        }
    }
}
