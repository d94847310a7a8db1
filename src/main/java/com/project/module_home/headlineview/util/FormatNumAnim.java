package com.project.module_home.headlineview.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.project.common.utils.CommonAppUtil;

/**
 * Counts a number up on a TextView, from 0 to the target, written with thousands marks the way the
 * quick-service cards show their counts ("12,345").
 */
public class FormatNumAnim {

    private static final long DURATION = 1000;

    public static void startAnim(final TextView textView, final long number) {
        if (textView == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, number);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                textView.setText(CommonAppUtil.formatNumberWithMarkSplit(Math.round(value)));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // a float cannot hold every long: the last frame shows the exact target
                textView.setText(CommonAppUtil.formatNumberWithMarkSplit(number));
            }
        });
        animator.start();
    }
}
