package com.project.module_home.view.rangeSeekBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar with two thumbs choosing a range; OnRangeChangedListener receives its changes.
 */
public class RangeSeekBar extends View {

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
