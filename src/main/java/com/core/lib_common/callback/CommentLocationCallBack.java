package com.core.lib_common.callback;

import com.core.lib_common.location.DataLocation;
import com.core.lib_common.location.LocationManager;

/**
 * Finds where the user is for a comment: the comment dialog asks it, and it answers with the
 * place (or "" when none is known).
 */
public class CommentLocationCallBack {

    public interface OnLocation {
        void onLocation(String place);
    }

    public void locate(OnLocation callback) {
        LocationManager.getInstance().setLocationCallback(new LocationManager.LocationCallback() {
            @Override
            public void gps_locationSucess(com.baidu.location.BDLocation location) {
                callback.onLocation(location.getCity() != null ? location.getCity() : "");
            }

            @Override
            public void ip_locationSucess(DataLocation location) {
                callback.onLocation(location.getCity() != null ? location.getCity() : "");
            }

            @Override
            public void locationFail(String reason) {
                callback.onLocation("");
            }
        });
        LocationManager.getInstance().startLocation();
    }
}
