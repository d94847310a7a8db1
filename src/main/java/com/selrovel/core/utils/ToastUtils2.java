/*
 * Forwards text, or a string resource read through the context, to ToastUtils.show.
 */
package com.selrovel.core.utils;

import android.content.Context;

/** Toasts from text or a string resource. */
public class ToastUtils2 {

    public static void show(Context context, CharSequence msg) {
        ToastUtils.show(context, msg);
    }

    public static void show(Context context, int resId) {
        // The null check must come before getString, which would throw on a null context.
        if (context != null) ToastUtils.show(context, context.getString(resId));
    }
}
