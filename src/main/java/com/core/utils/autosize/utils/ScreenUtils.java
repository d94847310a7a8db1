package com.core.utils.autosize.utils;

import android.content.res.Resources;

public class ScreenUtils {

    /** The system status bar height in pixels, 0 when the system names none. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
