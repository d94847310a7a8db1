package com.core.lib_common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.core.lib_common.callback.DetailInterface;

/** Hears "subscribe_success" (a column subscribed or not: id, subscribe) for a detail page. */
public class SubscribeReceiver extends BroadcastReceiver {

    private final DetailInterface.SubscribeSyncInterFace callback;

    public SubscribeReceiver(DetailInterface.SubscribeSyncInterFace callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) callback.subscribeSync(intent);
    }
}
