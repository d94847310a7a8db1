// Stand-in for the Youzan shop SDK (com.youzan.androidsdk.event, not served): the shop accepted the authorisation.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthorizationSuccessEvent implements Event {
    public abstract void call(Context context);
}
