/*
 * Callback contract through which NetworkStateReceiver pushes connection changes to its
 * subscribers.
 */
package com.project.common.utils.Net;

public interface NetChangeObserver {
    void onConnect(NetWorkUtil.NetType type);

    void onDisConnect();
}
