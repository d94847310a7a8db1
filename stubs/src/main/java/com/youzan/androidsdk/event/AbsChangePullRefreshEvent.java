// Stand-in for the Youzan shop SDK (com.youzan.androidsdk.event, not served): whether pull-to-refresh fits the page's scroll.
package com.youzan.androidsdk.event;

import com.youzan.androidsdk.model.refresh.RefreshChangeModel;

public abstract class AbsChangePullRefreshEvent implements Event {
    public abstract void call(RefreshChangeModel model);
}
