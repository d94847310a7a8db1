package com.selrovel.core.utils;

public class AppUtils {

    /** Whether this process runs the app with the given package name. */
    public static boolean isCurrentPackage(String packageName) {
        return AppContextUtils.getApp().getPackageName().equals(packageName);
    }
}
