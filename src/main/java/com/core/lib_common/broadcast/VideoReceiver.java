/*
 * Passes every broadcast it receives, whole, to a detail page's floating-video callback. Which
 * broadcasts arrive depends only on the filter used to register it.
 */
package com.core.lib_common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.core.lib_common.callback.DetailInterface;

/** Hears the floating video opening or closing, for a detail page. */
public class VideoReceiver extends BroadcastReceiver {

    private final DetailInterface.VideoBCnterFace callback;

    public VideoReceiver(DetailInterface.VideoBCnterFace callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null callback the intent is dropped silently.
        if (callback != null) callback.videoBC(intent);
    }
}
