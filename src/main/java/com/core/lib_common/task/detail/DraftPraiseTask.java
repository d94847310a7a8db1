package com.core.lib_common.task.detail;

import com.core.lib_common.network.compatible.APIPostTask;
import com.selrovel.core.load.LoadCallback;

/**
 * Likes (or unlikes) an article: article id, true to like, its link.
 */
public class DraftPraiseTask extends APIPostTask<Void> {

    public DraftPraiseTask(LoadCallback<Void> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/favorite/like";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "id", "action", "url_scheme");
    }
}
