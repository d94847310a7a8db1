package com.selrovel.passport;

import android.content.Context;

/** The account service of the core module: set up once at start ({@link #init}). */
public class ZbPassport {

    private static ZbConfig sConfig = new ZbConfig.Builder().build();
    private static Context sContext;

    public static void init(Context context, ZbConfig.Builder builder) {
        sContext = context.getApplicationContext();
        sConfig = builder.build();
    }

    public static ZbConfig getZbConfig() {
        return sConfig;
    }

    public static Context getContext() {
        return sContext;
    }
}
