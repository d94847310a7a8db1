/*
 * Claims a red packet's reward with a POST to /api/red_packet/receive and reacts to the reply. On
 * success it shows a RedPacketTipDialog with the server's message, and once that dialog closes it
 * sends a local broadcast with the action reload_redpacket_list. On error it shows the server's
 * message as a toast.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.lib_common.network.compatible.APIPostTask;
import com.core.network.compatible.APICallBack;
import com.cyvirex.daily.module_usercenter.ui.widget.RedPacketTipDialog;
import com.selrovel.core.base.BaseActivity;
import com.selrovel.core.utils.ToastUtils;

/**
 * 红包任务页: the host in which a finished task's reward is claimed (RedPacketButton, status 50).
 */
public class RedPacketActivity extends BaseActivity {

    /** Claims the reward of the red packet; the server's word on it shows in the tip dialog. */
    public void claimRedPacket(String redPacketId) {
        new APIPostTask<String>(new APICallBack<String>() {
            @Override
            public void onSuccess(String message) {
                // The reply can arrive after the activity has begun finishing; in that case the
                // success is dropped and no dialog is shown.
                if (isFinishing()) {
                    return;
                }
                RedPacketTipDialog dialog = new RedPacketTipDialog();
                Bundle args = new Bundle();
                args.putBoolean(RedPacketTipDialog.TYPE_KEY, true);
                args.putString(RedPacketTipDialog.ARGS_KEY, message);
                dialog.setArguments(args);
                // The reload broadcast goes out only when the dialog is closed, not at the moment
                // the claim succeeds.
                dialog.setClosedListener(() -> LocalBroadcastManager.getInstance(RedPacketActivity.this)
                        .sendBroadcast(new Intent("reload_redpacket_list")));
                dialog.show(getSupportFragmentManager(), "RedPacketTipDialog");
            }

            @Override
            public void onError(String message, int stateCode) {
                ToastUtils.show(RedPacketActivity.this, message);
            }
        }) {
            @Override
            public String getApi() {
                return "/api/red_packet/receive";
            }

            @Override
            public void onSetupParams(Object... args) {
                // putArgs maps the first argument passed to exe, the redPacketId, to the
                // red_packet_id parameter.
                putArgs(args, "red_packet_id");
            }
        }.setTag(this).exe(redPacketId);
    }
}
