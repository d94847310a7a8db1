/*
 * Sends a POST to the account's recommend-switch endpoint; there is no result body, so the
 * callback receives Void.
 */
package com.core.lib_common.task.usercenter;

import com.core.lib_common.network.compatible.APIPostTask;
import com.selrovel.core.load.LoadCallback;

/**
 * Switches personal recommendation on ("1") or off ("0").
 */
public class UpdateRecommendSwitchTask extends APIPostTask<Void> {

    public UpdateRecommendSwitchTask(LoadCallback<Void> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/account/update_recommend_switch";
    }

    @Override
    public void onSetupParams(Object... args) {
        // The single argument is sent under the name recommend_switch, and no other parameter is
        // set.
        putArgs(args, "recommend_switch");
    }
}
