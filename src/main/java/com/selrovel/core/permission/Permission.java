/*
 * String constants equal to the Android manifest permission names, passed unchanged to permission
 * checks and requests.
 */
package com.selrovel.core.permission;

import android.Manifest;

/** The permissions the core module asks for. */
public class Permission {
    /**
     * Coarse and fine location are separate runtime permissions and are granted separately.
     */
    public static final String LOCATION_COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String LOCATION_FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
}
