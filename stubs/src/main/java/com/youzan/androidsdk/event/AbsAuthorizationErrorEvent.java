// Stand-in for the Youzan shop SDK (com.youzan.androidsdk.event, not served): the shop refused the authorisation.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthorizationErrorEvent implements Event {
    public abstract void call(Context context, int code, String message);
}
