package com.project.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.project.common.base.MyApplication;

import java.lang.reflect.Field;

/**
 * App-level helpers: debug flag, restart, page-change speed, launcher icon.
 */
public class AppUtils {

    public static boolean isAppDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Brings the app with the given package to the front (its launcher activity).
     */
    public static void startApp(String packageName) {
        Context context = MyApplication.getInstance();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    /**
     * Makes the pager's page change take duration ms.
     */
    public static void controlViewPagerSpeed(Context context, ViewPager viewPager, int duration) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            FixedSpeedScroller fixed = new FixedSpeedScroller(context, new DecelerateInterpolator());
            fixed.setmDuration(duration);
            scroller.set(viewPager, fixed);
        } catch (Exception e) {
            Logger.e("controlViewPagerSpeed: " + e);
        }
    }

    /**
     * Shows the launcher icon of the given type (an activity-alias "<package>.Launcher<type>"),
     * type 0 being the default icon of the launcher activity; the other aliases are hidden. Does
     * nothing when the manifest has no alias of that type.
     */
    public static void changeLauncher(Context context, int iconType) {
        PackageManager pm = context.getPackageManager();
        String alias = context.getPackageName() + ".Launcher" + iconType;
        try {
            if (iconType != 0) pm.getActivityInfo(new ComponentName(context, alias), PackageManager.MATCH_DISABLED_COMPONENTS);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        for (int type = 0; type < 10; type++) {
            String name = type == 0 ? "cn.pelvovan.zonglan.LauncherActivity" : context.getPackageName() + ".Launcher" + type;
            ComponentName component = new ComponentName(context, name);
            try {
                pm.getActivityInfo(component, PackageManager.MATCH_DISABLED_COMPONENTS);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            pm.setComponentEnabledSetting(component, type == iconType
                    ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
