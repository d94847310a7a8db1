package com.project.common.view.datepicker.basic;

import android.content.Context;

/**
 * Unit conversions of the date picker.
 */
public class ConvertUtils {

    /** dp to pixels on this context's screen, rounded. */
    public static int toPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /** sp to pixels on this context's screen, rounded. */
    public static int toSpPx(Context context, float spValue) {
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaled + 0.5f);
    }
}
