// Stand-in for a-liya android-compat (com.aliya.compat, not served): sets the status bar's colour and whether its
// icons are dark.
package com.aliya.compat;

import android.app.Activity;
import android.view.View;

public class StatusBarCompat {
    public static void setStatusBarStyle(Activity activity, int color, boolean darkIcons) {
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
