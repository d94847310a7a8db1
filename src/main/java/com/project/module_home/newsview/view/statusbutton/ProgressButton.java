package com.project.module_home.newsview.view.statusbutton;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The subscribe button of the detail screens: while the request runs its ProgressDrawable turns
 * (startRotate); animOn then shows the tick with the textOn attribute, animOff the plus with
 * textOff. It is the centred-icon button under the name the detail layouts use, and the holder of
 * the finish callback's type.
 */
public class ProgressButton extends DrawableCenterProgressButton {

    public interface onAnimFinish {
        void onFinish();
    }

    public ProgressButton(Context context) {
        super(context);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
