// Stand-in for the OpenInstall SDK's internal logger (io.openinstall.sdk.bv, not served, named as the SDK's facade in
// com/fm/openinstall calls it): a debug switch and three log levels.
package io.openinstall.sdk;

import android.util.Log;

public class bv {
    private static final String TAG = "OpenInstall";
    public static boolean a;

    public static void a(String message) { Log.i(TAG, message); }
    public static void b(String message) { Log.w(TAG, message); }
    public static void c(String message) { Log.e(TAG, message); }
}
