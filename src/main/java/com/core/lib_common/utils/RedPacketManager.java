package com.core.lib_common.utils;

/** Tells the home page when the red-packet tasks changed (its floating entry checks again). */
public class RedPacketManager {

    public interface Listener {
        void onChanged();
    }

    private static final RedPacketManager INSTANCE = new RedPacketManager();
    private Listener listener;

    public static RedPacketManager getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void notifyChanged() {
        if (listener != null) listener.onChanged();
    }
}
