package com.project.common.youzan;

import android.content.Context;

import com.youzan.androidsdk.YouzanSDK;

/**
 * Starts the Youzan shop SDK that the shop tab's pages run on.
 */
public class YouZanManager {

    public static final String CLIENT_ID = "YOUR_YOUZAN_CLIENT_ID";
    public static final String APP_KEY = "YOUR_YOUZAN_APP_KEY";

    public static void init(Context context) {
        YouzanSDK.init(context.getApplicationContext(), CLIENT_ID, APP_KEY);
    }
}
