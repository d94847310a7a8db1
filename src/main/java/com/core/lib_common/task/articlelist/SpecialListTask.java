package com.core.lib_common.task.articlelist;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.network.compatible.APIGetTask;
import com.selrovel.core.load.LoadCallback;

/**
 * A page of the special-topic list: the sort number to continue after, how many.
 */
public class SpecialListTask extends APIGetTask<DataArticleList> {

    public SpecialListTask(LoadCallback<DataArticleList> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/article/special_list";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "start", "list_count");
    }
}
