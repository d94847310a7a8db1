package com.project.common.videoclip;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the video tools.
 */
public class ToastUtils {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
