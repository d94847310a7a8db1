package com.core.lib_common.task.bizcore;

import com.core.lib_common.network.compatible.APIPostTask;
import com.selrovel.core.load.LoadCallback;

/**
 * Collects (or drops) an article: article id, true to collect, its link.
 */
public class DraftCollectTask extends APIPostTask<Void> {

    public DraftCollectTask(LoadCallback<Void> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/favorite/collect";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "id", "action", "url_scheme");
    }
}
