/*
 * Shows a short toast through the application context; a null context or empty text shows nothing.
 */
package com.core.utils.toast;

import android.content.Context;
import android.widget.Toast;

public class ZBToast {

    public static void showShort(Context context, CharSequence msg) {
        if (context == null || msg == null || msg.length() == 0) return;
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
