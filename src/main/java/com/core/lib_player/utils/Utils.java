/*
 * Converts dp sizes to whole pixels.
 */
package com.core.lib_player.utils;

import android.content.Context;

/** Sizes of the player's views. */
public class Utils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 is 4.5, which gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
