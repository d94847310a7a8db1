/*
 * Sends a GET for one page of push messages and hands the answer, read as DataMessageCenterList,
 * to the callback.
 */
package com.core.lib_common.task.usercenter;

import com.core.lib_common.bean.usercenter.DataMessageCenterList;
import com.core.lib_common.network.compatible.APIGetTask;
import com.selrovel.core.load.LoadCallback;

/**
 * A page of the message centre: the time to continue before.
 */
public class UserMessageCenterListTask extends APIGetTask<DataMessageCenterList> {

    public UserMessageCenterListTask(LoadCallback<DataMessageCenterList> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/push_message/list";
    }

    @Override
    public void onSetupParams(Object... args) {
        // The start argument is the paging cursor: passing the time of the last message shown asks
        // for the page before it.
        putArgs(args, "start");
    }
}
