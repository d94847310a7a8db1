/*
 * Registers a local-broadcast receiver in the constructor and keeps it until onDestroyView
 * unregisters it. Each broadcast with the login action string calls the page's callback, which
 * gets no data about the change.
 */
package com.core.lib_common.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.R;

/**
 * Tells a page when the user logs in or out (the login broadcast of UserBiz) until
 * {@link #onDestroyView()}.
 */
public class LoginChangeCallback {

    public interface Callback {
        void onChange();
    }

    private final Context context;
    private final BroadcastReceiver receiver;

    public LoginChangeCallback(Context context, Callback callback) {
        // The application context is held rather than the page's, so registering and unregistering
        // both go through the same shared LocalBroadcastManager and this object holds no page.
        this.context = context.getApplicationContext();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                callback.onChange();
            }
        };
        LocalBroadcastManager.getInstance(this.context).registerReceiver(receiver,
                new IntentFilter(this.context.getString(R.string.intent_action_login_receiver)));
    }

    /**
     * Must be called once the page's view goes away, or the receiver, and through it the callback,
     * stays registered.
     */
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
