/*
 * Keeps two static listener lists for login events and calls every registered listener when
 * changeItemState or changeItemState2 fires. HeartBeatControl calls changeItemState after a token
 * refresh reports the login as invalid.
 */
package com.project.common.http.control;

import java.util.ArrayList;
import java.util.List;

public class LoginListenManager {

    /**
     * Not synchronized; each dispatch method loops over a copy of the list.
     */
    private static List<OnLoginChangeListener> changeList = new ArrayList<>();

    private static List<OnUnLoginListener> unList = new ArrayList<>();

    public interface OnLoginChangeListener {
        void onUserLoginChanged();

        void onUserLoinChanged(String id);
    }

    public interface OnUnLoginListener {
        void onUserUnLogin();
    }

    public static void changeItemState() {
        // Looping over a snapshot avoids ConcurrentModificationException if a listener registers or
        // unregisters during its callback.
        for (OnLoginChangeListener listener : new ArrayList<>(changeList)) {
            if (listener != null) {
                listener.onUserLoginChanged();
            }
        }
    }

    /**
     * Uses equals through contains, so registering the same listener twice adds it once. A null
     * listener may be stored but is skipped during dispatch.
     */
    public static void registerItemState(OnLoginChangeListener listener) {
        if (!changeList.contains(listener)) {
            changeList.add(listener);
        }
    }

    public static void unRegisterItemState(OnLoginChangeListener listener) {
        if (changeList.contains(listener)) {
            changeList.remove(listener);
        }
    }

    public static void changeItemState2() {
        // Loops over a snapshot, like changeItemState, and calls onUserUnLogin on each non-null
        // entry.
        for (OnUnLoginListener listener : new ArrayList<>(unList)) {
            if (listener != null) {
                listener.onUserUnLogin();
            }
        }
    }

    public static void registerItemState2(OnUnLoginListener listener) {
        if (!unList.contains(listener)) {
            unList.add(listener);
        }
    }

    public static void unRegisterItemState2(OnUnLoginListener listener) {
        if (unList.contains(listener)) {
            unList.remove(listener);
        }
    }
}
