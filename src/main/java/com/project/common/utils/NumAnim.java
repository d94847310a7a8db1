/*
 * Animates a TextView's text from 0 up to a target number over a given time.
 */
package com.project.common.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Counts a number up in a TextView.
 */
public class NumAnim {

    public static void startAnim(TextView textView, int num, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(0, num);
        animator.setDuration(duration);
        // Each frame writes the current integer, so a target of 100 shows rising values that end
        // at 100.
        animator.addUpdateListener(a -> textView.setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }

    public static void startAnim(TextView textView, int num, int duration) {
        startAnim(textView, num, (long) duration);
    }
}
