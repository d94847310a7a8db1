/*
 * Wraps the map SDK's location client for single fixes. startLocation builds the client once,
 * registers one SDK listener and starts it; that listener stops the client on each answer and
 * forwards it to the current ILocationLister. removeListener drops both the listener and the
 * client, so the next start builds a fresh client.
 */
package com.project.common.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One position fix through the map SDK's location client, reported with the city name.
 * Types 61 (GPS), 161 (network) and 66 (offline) are fixes; any other type is an error.
 */
public class LocationManager {

    public interface ILocationLister {
        void onLocationSuccess(BDLocation location, String cityName);

        void onLocationError(String error);
    }

    private final Context context;
    private LocationClient client;
    private ILocationLister listener;

    private final BDLocationListener sdkListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping here makes each start give one answer.
            if (client != null) client.stop();
            // Copied to a local so the null check and the calls below use the same listener.
            ILocationLister l = listener;
            if (l == null) return;
            if (location == null) {
                l.onLocationError("定位失败");
                return;
            }
            int type = location.getLocType();
            if (type == 61 || type == 161 || type == 66) {
                l.onLocationSuccess(location, location.getCity());
            } else {
                l.onLocationError("定位失败(" + type + ")");
            }
        }
    };

    public LocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(ILocationLister listener) {
        this.listener = listener;
    }

    public void startLocation(ILocationLister listener) {
        this.listener = listener;
        try {
            if (client == null) {
                LocationClient.setAgreePrivacy(true);
                client = new LocationClient(context);
                client.registerLocationListener(sdkListener);
                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);
                option.setCoorType("bd09ll");
                // A scan span of 0 asks for one fix instead of periodic updates.
                option.setScanSpan(0);
                client.setLocOption(option);
            }
            client.start();
        } catch (Exception e) {
            // A failure while building or starting the client reaches the listener as an error
            // instead of being thrown.
            if (this.listener != null) this.listener.onLocationError("定位失败");
        }
    }

    public void reStartLocation() {
        if (client == null) {
            // With no client yet (first call, or after removeListener) this reuses whatever
            // listener is set, which may be null.
            startLocation(listener);
        } else {
            client.stop();
            client.start();
        }
    }

    public void removeListener() {
        listener = null;
        if (client != null) {
            client.stop();
            client = null;
        }
    }
}
