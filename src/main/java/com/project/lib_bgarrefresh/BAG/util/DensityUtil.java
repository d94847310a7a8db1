/*
 * Converts dp to px using the screen density, rounding to nearest: 10 dp at density 2.75 gives 28.
 */
package com.project.lib_bgarrefresh.BAG.util;

import android.content.Context;

public class DensityUtil {
    /**
     * dp 转为当前屏幕的 px
     */
    public static int cale2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
