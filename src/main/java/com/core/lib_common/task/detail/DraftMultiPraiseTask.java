package com.core.lib_common.task.detail;

import com.core.lib_common.network.compatible.APIPostTask;
import com.selrovel.core.load.LoadCallback;

/**
 * Sends several likes of a live article at once: its link, how many.
 */
public class DraftMultiPraiseTask extends APIPostTask<Void> {

    public DraftMultiPraiseTask(LoadCallback<Void> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/favorite/multi_like";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "url_scheme", "count");
    }
}
