package com.project.module_recorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the focus ring the streaming manager places where the user tapped. In manual-focus mode
 * (setMode(true)) the ring shows; back in continuous focus it is hidden.
 */
public class FocusIndicatorRotateLayout extends FrameLayout {

    public FocusIndicatorRotateLayout(Context context) {
        super(context);
    }

    public FocusIndicatorRotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(boolean manual) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(manual ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
