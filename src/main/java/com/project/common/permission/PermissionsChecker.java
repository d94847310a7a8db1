/*
 * Tells whether any of a set of runtime permissions is still denied, asking ContextCompat afresh
 * on each call.
 */
package com.project.common.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Whether the app still lacks permissions.
 */
public class PermissionsChecker {

    private final Context context;

    public PermissionsChecker(Context context) {
        // Keeps the application context, so the checker holds no reference to an Activity that was
        // passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * True when any of the permissions is not granted.
     */
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first denied permission. With no arguments the loop never runs and the
        // result is false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) return true;
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
