/*
 * Callbacks NetStateManager invokes on the UI thread, one per network state.
 */
package com.project.common.http.control;

public interface OnNetStateChangeListener {
    void onConnecting();

    void onConnectionInterrupted();

    void onReConnected();

    void onNoConnection();
}
