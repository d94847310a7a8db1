package com.core.lib_common.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/** Background gradients. */
public class GradientDrawableUtils {

    /** The colour at the top fading to transparent at the bottom. */
    public static GradientDrawable create(int color) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{color, Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))});
    }
}
