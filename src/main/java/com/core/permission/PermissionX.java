/*
 * Checks one runtime permission without asking the user for it.
 */
package com.core.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionX {

    public static boolean isGranted(Context context, String permission) {
        // Returns true only when the result is PERMISSION_GRANTED; a denied permission gives
        // false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
