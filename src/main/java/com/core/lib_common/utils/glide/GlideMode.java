package com.core.lib_common.utils.glide;

import android.content.Context;

/** The context Glide was set up with (the application's). */
public class GlideMode {

    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }
}
