// Stand-in for the Youzan shop SDK (com.youzan.androidsdk.event, not served): the shop asks to check the user's
// phone number; a subscriber that does not override call lets the check pass.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsCheckAuthMobileEvent implements Event {
    public void call(Context context) {
    }
}
