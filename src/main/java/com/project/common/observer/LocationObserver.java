/*
 * Static registry that passes location results to listeners. Callers register implementations of
 * the nested interface, and the code that obtains a fix calls the success or error method to
 * notify every registered listener in registration order.
 */
package com.project.common.observer;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;

public class LocationObserver {
    /**
     * The list is shared by all callers, and the contains() checks keep each listener in it at
     * most once, as judged by equals.
     */
    private static List<ILocationListener> list = new ArrayList<>();
    public static void registerListener(ILocationListener listener) {
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }
    public static void unRegisterListener(ILocationListener listener) {
        if (list.contains(listener)) {
            list.remove(listener);
        }
    }
    public static void updateLocationStateSuccess(BDLocation bdLocation, String locationCode) {
        // Iterates over a copy so a listener may register or unregister inside its callback
        // without breaking this loop.
        for(ILocationListener listener : new ArrayList<>(list)) {
            listener.onLocationSuccess(bdLocation, locationCode);
        }
    }
    public static void updateLocationStateError(String errorString) {
        for(ILocationListener listener : new ArrayList<>(list)) {
            listener.onLocationError(errorString);
        }
    }
    public interface ILocationListener {
        void onLocationSuccess(BDLocation bdLocation, String locationCode);
        void onLocationError(String errorString);
    }
}
