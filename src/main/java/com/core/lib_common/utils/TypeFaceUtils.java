package com.core.lib_common.utils;

import android.graphics.Typeface;
import android.widget.TextView;

/** Typefaces of the lists' numbers. */
public class TypeFaceUtils {

    private static final Typeface NUMBERS = Typeface.create("sans-serif-condensed", Typeface.BOLD);

    /** Shows the text's numbers in the condensed number face. */
    public static void changeNumberFont(TextView textView) {
        if (textView != null) textView.setTypeface(NUMBERS);
    }
}
