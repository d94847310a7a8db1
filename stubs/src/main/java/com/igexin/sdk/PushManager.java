// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager, not served): there is no push service, so the app gets
// no client id (null) and the set-up check reports that the service is missing. The app's receiver service
// (registerPushIntentService) is kept: it is the one the SDK hands messages on to (GTIntentService).
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private Class<? extends GTIntentService> intentService;

    public void initialize(Context context) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    private Class<?> pushActivity;

    /** The activity the SDK keeps its connection alive with (MainActivity's KeepLiveActivity): only kept here. */
    public void registerPushActivity(Context context, Class<?> activity) {
        pushActivity = activity;
    }

    /** The receiver service the app registered, or null. */
    public Class<? extends GTIntentService> getPushIntentService() {
        return intentService;
    }

    public String getClientid(Context context) {
        return null;
    }

    public void checkManifest(Context context) throws GetuiPushException {
        throw new GetuiPushException("the Getui push service is not part of this app");
    }
}
