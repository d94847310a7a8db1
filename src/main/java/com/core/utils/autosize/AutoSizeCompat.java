/*
 * designWidth reads the design width once and caches it; autoConvertDensityOfGlobal uses it to
 * rewrite the given Resources' display metrics in place, keeping the user's font scale.
 */
package com.core.utils.autosize;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.selrovel.core.utils.AppContextUtils;

/**
 * Screen adaptation: scales the density so that the design width (manifest meta-data
 * "design_width_in_dp", 360 when absent) fills the screen width.
 */
public class AutoSizeCompat {

    private static final int DEFAULT_DESIGN_WIDTH_DP = 360;
    /**
     * 0 means not read yet.
     */
    private static int designWidthDp;

    private static int designWidth() {
        if (designWidthDp == 0) {
            designWidthDp = DEFAULT_DESIGN_WIDTH_DP;
            try {
                ApplicationInfo info = AppContextUtils.getApp().getPackageManager().getApplicationInfo(
                        AppContextUtils.getApp().getPackageName(), PackageManager.GET_META_DATA);
                // getInt gives 0 for an absent key, so a missing or non-positive value keeps 360.
                if (info.metaData != null && info.metaData.getInt("design_width_in_dp") > 0) {
                    designWidthDp = info.metaData.getInt("design_width_in_dp");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return designWidthDp;
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Taking the shorter side gives the same result in both orientations: 1080 px over 360 dp
        // gives density 3.0 and densityDpi 480.
        int widthPixels = Math.min(dm.widthPixels, dm.heightPixels);
        if (widthPixels <= 0) return;
        float density = widthPixels / (float) designWidth();
        // The old ratio is applied again, so a font scale of 1.15 gives scaledDensity 3.45.
        float fontScale = dm.scaledDensity / dm.density;
        dm.density = density;
        dm.scaledDensity = density * fontScale;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
