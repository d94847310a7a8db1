// Stand-in for the Youzan shop SDK (com.youzan.androidsdk.event, not served): a custom call from the page.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsCustomEvent implements Event {
    public abstract void callAction(Context context, String action, String params);
}
