/*
 * POST request that sends the device's push client id under "client_id"; its Void result means the
 * caller only learns whether the request succeeded or failed.
 */
package com.core.lib_common.task;

import com.core.lib_common.network.compatible.APIPostTask;
import com.selrovel.core.load.LoadCallback;

/**
 * Registers the device's push client id.
 */
public class UploadCidTask extends APIPostTask<Void> {

    public UploadCidTask(LoadCallback<Void> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/account/upload_client_id";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "client_id");
    }
}
