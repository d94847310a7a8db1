/*
 * GET request for the column choice list; like the newer list's task, it names its argument
 * "start", the sort number of the page to continue after.
 */
package com.core.lib_common.task;

import com.core.lib_common.bean.articlelist.ColumnContentResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.selrovel.core.load.LoadCallback;

/**
 * The column choice list.
 */
public class ColumnSpecialTask extends APIGetTask<ColumnContentResponse> {

    public ColumnSpecialTask(LoadCallback<ColumnContentResponse> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/column/choice_list";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "start");
    }
}
