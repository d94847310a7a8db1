/*
 * Shows toasts from any thread, posting to the main looper when the caller is not already on it.
 * The replacing variants keep the last toast in a static field and cancel it before showing the
 * next one, while the plain variant leaves it alone. Empty text or a missing application instance
 * makes every call do nothing.
 */
package com.project.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.project.common.base.MyApplication;

/**
 * Toasts from any thread, shown with the application context. A new message replaces the toast
 * still on screen.
 */
public class ToastTool {

    /**
     * Read and written only inside runnables that runOnMain executes on the main thread, so it
     * needs no locking.
     */
    private static Toast toast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /**
     * A plain system toast that does not replace the one on screen.
     */
    public static void showNormalToast(final String msg) {
        if (TextUtils.isEmpty(msg) || MyApplication.getInstance() == null) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void show(final String msg, final int duration) {
        if (TextUtils.isEmpty(msg) || MyApplication.getInstance() == null) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (toast != null) toast.cancel();
                toast = Toast.makeText(MyApplication.getInstance(), msg, duration);
                toast.show();
            }
        });
    }

    private static void runOnMain(Runnable r) {
        // On the main thread the toast is shown at once and not queued behind pending messages.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
