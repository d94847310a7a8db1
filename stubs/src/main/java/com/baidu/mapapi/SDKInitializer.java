// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): keeps the application context (the map's resources
// come from it), the coordinate type and the privacy consent.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;
    private static boolean agreePrivacy;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setAgreePrivacy(Context ctx, boolean agree) {
        agreePrivacy = agree;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }

    public static Context getContext() {
        return context;
    }
}
