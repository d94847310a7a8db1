package com.core.lib_common.task;

import com.core.lib_common.network.compatible.APIPostTask;
import com.selrovel.core.load.LoadCallback;

/**
 * Saves the user's channel order: the chosen ids, the other ids, the navigation version.
 */
public class SaveChannelNavTask extends APIPostTask<Void> {

    public SaveChannelNavTask(LoadCallback<Void> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/app_nav/update_by_user";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "selected_ids", "unselected_ids", "nav_version");
    }
}
