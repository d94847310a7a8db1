/*
 * Reads the app's own package data through the package manager; getChannel and getVersionName each
 * fall back to a fixed value when the lookup fails.
 */
package com.selrovel.core.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Version and distribution channel of the installed app.
 */
public class AppInfoUtils {

    /** Channel used when the manifest names none. */
    public static final String DEFAULT_CHANNEL = "official";

    /** The manifest meta-data "UMENG_CHANNEL", or {@link #DEFAULT_CHANNEL}. */
    public static String getChannel() {
        try {
            ApplicationInfo info = AppContextUtils.getApp().getPackageManager().getApplicationInfo(
                    AppContextUtils.getApp().getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // No meta-data bundle, or no value under the key, gives the default channel.
            if (meta != null && meta.get("UMENG_CHANNEL") != null) {
                // String.valueOf also turns a numeric meta-data value into text.
                return String.valueOf(meta.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return DEFAULT_CHANNEL;
    }

    public static String getVersionName() {
        try {
            return AppContextUtils.getApp().getPackageManager()
                    .getPackageInfo(AppContextUtils.getApp().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
