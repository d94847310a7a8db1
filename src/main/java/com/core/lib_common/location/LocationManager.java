/*
 * A singleton that runs one location request per startLocation. It builds the client once. The
 * first result stops it. A fix of an accepted type is stored and passed to gps_locationSucess;
 * otherwise the server is asked for the place of the network address. The callback is one shared
 * field, so each setLocationCallback replaces the previous listener, and whichever is set when a
 * result arrives is the one told.
 */
package com.core.lib_common.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.compatible.APICallBack;
import com.selrovel.core.utils.AppContextUtils;

/**
 * Finds where the user is: first a fix of the location service (gps_locationSucess); without one,
 * the place of the network address from the server (ip_locationSucess); else locationFail.
 */
public class LocationManager {

    public interface LocationCallback {
        void gps_locationSucess(BDLocation location);

        void ip_locationSucess(DataLocation location);

        void locationFail(String reason);
    }

    /** Location types of a good fix: GPS (61), network (161), offline (66). */
    private static final int TYPE_GPS = 61;
    private static final int TYPE_NETWORK = 161;
    private static final int TYPE_OFFLINE = 66;

    private static final LocationManager INSTANCE = new LocationManager();

    private LocationCallback callback;
    private LocationClient client;
    /** The last good fix of the location service, or null. */
    private BDLocation aMapLocation;

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public BDLocation getAMapLocation() {
        return aMapLocation;
    }

    public void setLocationCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public void startLocation() {
        if (client == null) {
            client = new LocationClient(AppContextUtils.getAppContext());
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            // A scan span of 0 asks for a single fix instead of periodic updates.
            option.setScanSpan(0);
            client.setLocOption(option);
            client.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Stopped before anything else, so the client stops after this answer even
                    // when no callback is set.
                    client.stop();
                    int type = location != null ? location.getLocType() : 0;
                    // Read into a local once, so a callback replaced while this runs does not
                    // split one result between two listeners.
                    LocationCallback cb = callback;
                    // With no callback set, the result is dropped and aMapLocation is not updated.
                    if (cb == null) return;
                    // Any other type falls through to the network-address lookup, including a null
                    // location, which counts as type 0.
                    if (type == TYPE_GPS || type == TYPE_NETWORK || type == TYPE_OFFLINE) {
                        aMapLocation = location;
                        cb.gps_locationSucess(location);
                    } else {
                        locateByIp(cb);
                    }
                }
            });
        }
        // Runs on every startLocation call, reusing the client and listener built on the first
        // call.
        client.start();
    }

    private void locateByIp(LocationCallback cb) {
        new APIGetTask<DataLocation>(new APICallBack<DataLocation>() {
            @Override
            public void onSuccess(DataLocation data) {
                // A success without data still reaches the caller, as locationFail.
                if (data != null) cb.ip_locationSucess(data);
                else cb.locationFail("no place for this address");
            }

            @Override
            public void onError(String errMsg, int errCode) {
                cb.locationFail(errMsg);
            }
        }) {
            @Override
            public String getApi() {
                return "/api/area/location";
            }

            @Override
            public void onSetupParams(Object... args) {
            }
        }.exe();
    }
}
