/*
 * Finds the Activity behind a context by unwrapping ContextWrapper layers, then reads the top safe
 * inset of the decor view's display cutout. Any missing step (no Activity, no insets, no cutout)
 * gives 0.
 */
package com.core.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/** The height of a screen's notch (display cutout) at the top, 0 without one. */
public class NotchScreenUtil {

    public static int getNotchInScreen(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) return 0;
        // getRootWindowInsets is null while the decor view is not attached to a window, hence the
        // check below.
        WindowInsets insets = ((Activity) c).getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
        return cutout != null ? cutout.getSafeInsetTop() : 0;
    }
}
