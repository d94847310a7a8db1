/*
 * Shows a short toast and silently skips a null context or null or empty text.
 */
package com.selrovel.core.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, CharSequence msg) {
        if (context == null || msg == null || msg.length() == 0) return;
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
