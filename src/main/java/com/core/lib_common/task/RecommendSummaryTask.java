package com.core.lib_common.task;

import com.core.lib_common.bean.RecommendTagResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.selrovel.core.load.LoadCallback;

/**
 * A page of a recommendation tag's articles: the tag, the sort number to continue after.
 */
public class RecommendSummaryTask extends APIGetTask<RecommendTagResponse> {

    public RecommendSummaryTask(LoadCallback<RecommendTagResponse> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/recommend_widget/tag_list";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "tag", "start");
    }
}
