// Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming, vendor jar + .so): the library's set-up,
// done once with the application context before any streaming.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
