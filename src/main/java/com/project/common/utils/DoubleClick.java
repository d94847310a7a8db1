package com.project.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Tells a single tap from a double tap on a view: a second tap within 300 ms is a double tap,
 * else the single tap is reported when the time is up.
 */
public class DoubleClick {

    private static final long DOUBLE_TAP_MS = 300;

    public interface OnDoubleClickListener {
        void OnSingleClick(View v);

        void OnDoubleClick(View v);
    }

    public static void registerDoubleClickListener(final View view, final OnDoubleClickListener listener) {
        if (listener == null) return;
        final Handler handler = new Handler(Looper.getMainLooper());
        view.setOnClickListener(new View.OnClickListener() {
            private boolean waiting;
            private final Runnable single = new Runnable() {
                @Override
                public void run() {
                    waiting = false;
                    listener.OnSingleClick(view);
                }
            };

            @Override
            public void onClick(View v) {
                if (waiting) {
                    handler.removeCallbacks(single);
                    waiting = false;
                    listener.OnDoubleClick(v);
                } else {
                    waiting = true;
                    handler.postDelayed(single, DOUBLE_TAP_MS);
                }
            }
        });
    }
}
