/*
 * Reads the active network from ConnectivityManager; both methods treat a missing service, no
 * active network or a network that isn't connected as offline.
 */
package com.project.common.utils.Net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online, and over what.
 */
public class NetWorkUtil {

    public enum NetType {
        WIFI, CMNET, CMWAP, NOT
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * WIFI, CMNET / CMWAP for mobile data (by its access point), NOT when offline.
     */
    public static NetType getAPNType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NetType.NOT;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return NetType.WIFI;
        // For mobile data the access point text in the extra info decides: one containing "wap" in
        // any case, such as "cmwap", gives CMWAP; anything else, null included, gives CMNET.
        String extra = info.getExtraInfo();
        if (extra != null && extra.toLowerCase().contains("wap")) return NetType.CMWAP;
        return NetType.CMNET;
    }
}
