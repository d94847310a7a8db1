/*
 * POST request that subscribes to or unsubscribes from a column, naming its arguments "id" and
 * "do_subscribe" in that order; the SubscribeResponse reply comes back through the callback.
 */
package com.core.lib_common.task.player;

import com.core.lib_common.bean.detail.SubscribeResponse;
import com.core.lib_common.network.compatible.APIPostTask;
import com.selrovel.core.load.LoadCallback;

/**
 * Subscribes (or unsubscribes) a column: column id, true to subscribe.
 */
public class ColumnSubscribeTask extends APIPostTask<SubscribeResponse> {

    public ColumnSubscribeTask(LoadCallback<SubscribeResponse> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/column/subscribe";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "id", "do_subscribe");
    }
}
