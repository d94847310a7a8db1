/*
 * GET request for a ranking list; like the city list task, it names no parameters and hands its
 * arguments, a JSON object of them, to putArgs as they are.
 */
package com.core.lib_common.task.articlelist;

import com.core.lib_common.bean.articlelist.RankResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.selrovel.core.load.LoadCallback;

/**
 * A ranking (its parameters as one JSON object).
 */
public class RankTask extends APIGetTask<RankResponse> {

    public RankTask(LoadCallback<RankResponse> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/rank/list";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args);
    }
}
