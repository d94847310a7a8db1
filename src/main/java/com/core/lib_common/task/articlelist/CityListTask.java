/*
 * GET request for the local channel's city list; it names no parameters, so onSetupParams hands
 * the call's arguments to putArgs without any names.
 */
package com.core.lib_common.task.articlelist;

import com.core.lib_common.bean.bizcore.DataAreaList;
import com.core.lib_common.network.compatible.APIGetTask;
import com.selrovel.core.load.LoadCallback;

/**
 * The cities of the local channel.
 */
public class CityListTask extends APIGetTask<DataAreaList> {

    public CityListTask(LoadCallback<DataAreaList> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/area/city_list";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args);
    }
}
