/*
 * Broadcasts subscription changes to a static list of listeners. Registration does not check for
 * duplicates, so a listener added twice is notified twice until it is removed twice, because
 * remove drops only the first match. clear leaves the list as it is and only asks each listener to
 * reset its view through onViewClear.
 */
package com.project.common.http.control;

import java.util.ArrayList;
import java.util.List;

public class UserSubscribeManager {

    private static List<OnSubscribeListChangeListener> changeList = new ArrayList<>();

    /**
     * Calls onUserSubscribeChanged on each non-null listener; an empty list returns at once.
     */
    public static void changeSubscribeState() {
        if (changeList.size() <= 0) return;
        for (OnSubscribeListChangeListener mData : changeList) {
            if (mData != null) {
                mData.onUserSubscribeChanged();
            }
        }
    }

    /**
     * Passes the channel and its new subscribed flag to every non-null listener.
     */
    public static void changeNewsListSubscribeState(String channel, boolean isUserSubscribe) {
        if (changeList.size() <= 0) return;
        for (OnSubscribeListChangeListener mData : changeList) {
            if (mData != null) {
                mData.onNewsListUserSubscribeChanged(channel, isUserSubscribe);
            }
        }
    }

    public static void registerSubscribeState(OnSubscribeListChangeListener listener) {
        changeList.add(listener);
    }

    public static void unRegisterSubscribeState(OnSubscribeListChangeListener listener) {
        if (changeList.contains(listener)) {
            changeList.remove(listener);
        }
    }

    /**
     * Called by HeartBeatControl on session expiry; the listeners stay registered.
     */
    public static void clear() {
        if (changeList.size() <= 0) return;
        for (OnSubscribeListChangeListener mData : changeList) {
            if (mData != null) {
                mData.onViewClear();
            }
        }
    }
}
