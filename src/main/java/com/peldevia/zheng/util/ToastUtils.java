package com.peldevia.zheng.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of the back office. */
public class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
