/*
 * Sends a POST to the red-packet claim endpoint and hands the answer, read as a
 * ClaimRedPacketBean, to the callback given at construction.
 */
package com.core.lib_common.task.usercenter;

import com.core.lib_common.bean.usercenter.ClaimRedPacketBean;
import com.core.lib_common.network.compatible.APIPostTask;
import com.selrovel.core.load.LoadCallback;

/**
 * Claims a red packet: the red-packet scene id.
 */
public class ClaimRedPacketTask extends APIPostTask<ClaimRedPacketBean> {

    public ClaimRedPacketTask(LoadCallback<ClaimRedPacketBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/red_packet/claim";
    }

    @Override
    public void onSetupParams(Object... args) {
        // One argument is expected, and it goes out under the name red_packet_scene_id.
        putArgs(args, "red_packet_scene_id");
    }
}
