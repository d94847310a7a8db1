// Stand-in for SoulPermission (com.qw.soul.permission): one permission's state as the Android permission API reports it.
package com.qw.soul.permission.bean;

import android.content.pm.PackageManager;

public class Permission {
    public final String permissionName;
    public final int grantResult;
    private final boolean shouldRationale;

    public Permission(String permissionName, int grantResult, boolean shouldRationale) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
        this.shouldRationale = shouldRationale;
    }

    public boolean isGranted() {
        return grantResult == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the system would show a rationale: false once the user has refused for good. */
    public boolean shouldRationale() {
        return shouldRationale;
    }
}
