/*
 * Sets the app icon's unread count by talking to several launcher implementations, each through
 * its own channel: a content-provider call, a content-provider insert, or a broadcast with
 * launcher-specific extras. Most methods first resolve the app's launch activity, because their
 * launcher keys the badge by package and activity class; without a launch activity they do
 * nothing. Failures of the provider-based variants are swallowed, so a device without that
 * launcher leaves the badge unchanged and raises no error.
 */
package com.project.common.utils.homebadger;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Writes the unread count on the launcher icon through each maker's launcher interface.
 */
public class BadgerUtils {

    /**
     * Returns the component of the launch intent, or null when the package has no launcher entry.
     */
    private static ComponentName launcher(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent == null ? null : intent.getComponent();
    }

    public static void setHuaweiBadge(Context context, int count) {
        ComponentName c = launcher(context);
        if (c == null) return;
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", c.getClassName());
        extra.putInt("badgenumber", count);
        try {
            // A device without this provider makes the call fail; the exception is dropped, so the
            // count simply stays unset.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
        } catch (Exception ignored) {
        }
    }

    public static void setVivoBadge(Context context, int count) {
        ComponentName c = launcher(context);
        if (c == null) return;
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", c.getClassName());
        intent.putExtra("notificationNum", count);
        // A broadcast that no receiver listens for is simply dropped, so it needs no error
        // handling.
        context.sendBroadcast(intent);
    }

    public static void setSamsungBadge(Context context, int count) {
        ComponentName c = launcher(context);
        if (c == null) return;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", c.getClassName());
        context.sendBroadcast(intent);
    }

    public static void setZukBadge(Context context, int count) {
        // This variant needs no activity name. The bundle carries only the count, so it still runs
        // when the launch component is missing.
        Bundle extra = new Bundle();
        extra.putInt("app_badge_count", count);
        try {
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extra);
        } catch (Exception ignored) {
        }
    }

    public static void setHTCBadge(Context context, int count) {
        ComponentName c = launcher(context);
        if (c == null) return;
        Intent intent = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
        // flattenToShortString gives the form "package/class", with the class shortened to ".Name"
        // when it starts with the package name.
        intent.putExtra("com.htc.launcher.extra.COMPONENT", c.flattenToShortString());
        intent.putExtra("com.htc.launcher.extra.COUNT", count);
        context.sendBroadcast(intent);
    }

    public static void setSonyBadge(Context context, int count) {
        ComponentName c = launcher(context);
        if (c == null) return;
        ContentValues values = new ContentValues();
        values.put("badge_count", count);
        values.put("package_name", context.getPackageName());
        values.put("activity_name", c.getClassName());
        try {
            context.getContentResolver().insert(Uri.parse("content://com.sonymobile.home.resourceprovider/badge"), values);
        } catch (Exception ignored) {
        }
    }
}
