/*
 * Holds network-state listeners keyed by a string tag and passes each state change to every
 * listener on the UI thread. changeNetState maps the short NetState code to one of the four
 * callbacks; a code that matches none calls nothing. Registering with a tag already in use
 * replaces that tag's listener.
 */
package com.project.common.http.control;

import com.project.common.config.NetState;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.Logger;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NetStateManager {

    private static HashMap<String, OnNetStateChangeListener> connectionMap = new HashMap<>();

    public static void changeNetState(final short netState) {
        Logger.i("changeNetState ------------- start --------" + netState);
        if (connectionMap.size() > 0) {
            // Iterates over a copy of the map, so registering or unregistering during dispatch
            // does not affect this pass. Each callback is posted to the UI thread and runs after
            // this loop, not inside it.
            Iterator<Map.Entry<String, OnNetStateChangeListener>> it = new HashMap<>(connectionMap).entrySet().iterator();
            while (it.hasNext()) {
                try {
                    final Map.Entry<String, OnNetStateChangeListener> data = it.next();
                    final OnNetStateChangeListener listener = data.getValue();
                    // A null listener makes the method return, so the entries after it in this
                    // pass get no callback.
                    if (listener == null) {
                        return;
                    }
                    GlobalThreadManager.runInUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each listener runs in its own Runnable, and anything it throws is
                            // swallowed here, so one failing listener does not block the others.
                            try {
                                if (netState == NetState.HAS_CONNECTED) {
                                    Logger.i("changeNetState --------------------- HAS_CONNECTED");
                                    listener.onConnecting();
                                } else if (netState == NetState.NO_CONNECTION) {
                                    Logger.i("changeNetState --------------------- NO_CONNECTION");
                                    listener.onNoConnection();
                                } else if (netState == NetState.CONNECTION_INTERRUPT) {
                                    Logger.i("changeNetState --------------------- CONNECTION_INTERRUPT");
                                    listener.onConnectionInterrupted();
                                } else if (netState == NetState.RECONNECT) {
                                    Logger.i("changeNetState --------------------- RECONNECT");
                                    listener.onReConnected();
                                }
                            } catch (Exception ex) {
                            }
                        }
                    });
                } catch (ConcurrentModificationException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * put overwrites, e.g. calling HeartBeatControl.autoLogin twice leaves only its latest
     * "autoLogin" listener.
     */
    public static void registerOnNetStateChangeListener(String tag, OnNetStateChangeListener listener) {
        connectionMap.put(tag, listener);
    }

    public static void unRegisterOnNetStateChangeListener(String tag) {
        connectionMap.remove(tag);
    }
}
