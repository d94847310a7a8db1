// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager, not served): there is no push service, so the app gets
// no client id (null) and the set-up check reports that the service is missing.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public String getClientid(Context context) {
        return null;
    }

    public void checkManifest(Context context) throws GetuiPushException {
        throw new GetuiPushException("the Getui push service is not part of this app");
    }
}
