package com.core.lib_common.span;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/** The words of a title that a search matched, in the highlight colour (a colour resource). */
public class HighLightSpan extends ForegroundColorSpan {

    public HighLightSpan(int colorRes, Context context) {
        super(ContextCompat.getColor(context, colorRes));
    }
}
