package com.core.lib_common.task;

import com.core.lib_common.bean.bizcore.FloatWindowResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.selrovel.core.load.LoadCallback;

/**
 * The floating window of a channel (type 1 and the channel's id; no arguments: the home's).
 */
public class FloatWindowTask extends APIGetTask<FloatWindowResponse> {

    public FloatWindowTask(LoadCallback<FloatWindowResponse> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/float_window/detail";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "type", "channel_id");
    }
}
