package com.core.lib_common.task.detail;

import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.selrovel.core.load.LoadCallback;

/**
 * A "red boat" video's detail: article id, the channel it was opened from, more parameters (a map).
 */
public class RedBoatTask extends APIGetTask<DraftDetailBean> {

    public RedBoatTask(LoadCallback<DraftDetailBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/red_boat/detail";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "id", "from_channel");
    }
}
