/*
 * Fades a view in or out over the given number of ms with an alpha animation. Each method returns
 * at once when the view is already in the target state.
 */
package com.project.common.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Fades views in and out (the tool bars over a picture gallery).
 */
public class AnimationUtil {

    public static void showAnim(final View view, int duration) {
        if (view.getVisibility() == View.VISIBLE) return;
        // The view is made visible before the fade-in starts, so the animation runs on a shown
        // view.
        view.setVisibility(View.VISIBLE);
        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(duration);
        view.startAnimation(anim);
    }

    public static void hideAnim(final View view, int duration) {
        if (view.getVisibility() != View.VISIBLE) return;
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(duration);
        view.startAnimation(anim);
        view.setVisibility(View.GONE);
    }
}
