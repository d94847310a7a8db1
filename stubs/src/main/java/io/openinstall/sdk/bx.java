// Stand-in for the OpenInstall SDK's internals (io.openinstall.sdk.bx, not served): checks and asks for the phone
// state permission.
package io.openinstall.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class bx {
    public static boolean a(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
