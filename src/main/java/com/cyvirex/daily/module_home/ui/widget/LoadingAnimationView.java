/*
 * Image view that spins its drawable in place while something loads. start() attaches an endless
 * rotation and stop() removes it, leaving the image at rest.
 */
package com.cyvirex.daily.module_home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The turning image of a loading search: start() turns it until stop().
 */
public class LoadingAnimationView extends AppCompatImageView {

    public LoadingAnimationView(Context context) {
        super(context);
    }

    public LoadingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // A pivot of 0.5 of the view's own width and height spins it about its centre. The turn
        // takes 800 ms at linear speed, so the loop joins without a jolt. Calling start again
        // replaces the running rotation.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    public void stop() {
        clearAnimation();
    }
}
