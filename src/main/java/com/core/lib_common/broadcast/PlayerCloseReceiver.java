/*
 * Forwards each broadcast it receives, unchanged, to a detail page's player-close callback. It
 * checks no action itself, so the filter it is registered with decides which intents arrive.
 */
package com.core.lib_common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.core.lib_common.callback.DetailInterface;

/** Hears "has_closed_player" (the full-screen player closed) for a detail page. */
public class PlayerCloseReceiver extends BroadcastReceiver {

    private final DetailInterface.PlayerCloseInterFace callback;

    public PlayerCloseReceiver(DetailInterface.PlayerCloseInterFace callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null callback every broadcast is ignored instead of throwing.
        if (callback != null) callback.onPlayerClosed(intent);
    }
}
