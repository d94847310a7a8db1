package com.project.module_home.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A scrolling wheel picker; OnWheelChangedListener and OnWheelScrollListener receive its changes.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
