package com.project.lib_qiniu;

import android.content.Context;

import com.qiniu.pili.droid.streaming.StreamingEnv;

/**
 * Prepares the Qiniu live-streaming library (the recorder's camera streaming) with the app's
 * context; called once after the user has agreed to the privacy terms.
 */
public class QiniuLibApplication {

    private static boolean initialized;

    public static synchronized void init(Context context) {
        if (initialized) return;
        StreamingEnv.init(context.getApplicationContext());
        initialized = true;
    }
}
