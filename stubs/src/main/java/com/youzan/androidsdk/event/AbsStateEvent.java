// Stand-in for the Youzan shop SDK (com.youzan.androidsdk.event, not served): the page's state (its title) changed.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsStateEvent implements Event {
    public abstract void call(Context context);
}
