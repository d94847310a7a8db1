// Stand-in for the Youzan shop SDK (com.youzan.androidsdk.event, not served): the shop page asks for the user's login.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent implements Event {
    public abstract void call(Context context, boolean needLogin);
}
