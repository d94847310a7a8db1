/*
 * Short alpha fades for a view: fadeIn goes from 0.3 to 1 in 100 ms and then enables the view,
 * while both fade-outs disable the view first and fade to 0 from 1 in 400 ms or from 0.5 in 100
 * ms.
 */
package com.project.common.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimateUtil {

    public static void fadeIn(View view, Animation.AnimationListener listener) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3F, 1F);
        alphaAnimation.setDuration(100);
        if (listener != null)
            alphaAnimation.setAnimationListener(listener);
        view.startAnimation(alphaAnimation);
        // The view is enabled right after the fade starts, not when it ends, so it takes clicks
        // while still fading in.
        view.setEnabled(true);
    }

    public static void fadeOut(View view, Animation.AnimationListener listener){
        //禁止点击
        view.setEnabled(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(400);
        if(listener != null)
            alphaAnimation.setAnimationListener(listener);
        // No fillAfter is set, so once the fade ends the view draws at full opacity again unless
        // the listener hides it.
        view.startAnimation(alphaAnimation);
    }

    public static void fadeOut1(View view, Animation.AnimationListener listener){
        //禁止点击
        view.setEnabled(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5F, 0.0F);
        alphaAnimation.setDuration(100);
        if(listener != null)
            alphaAnimation.setAnimationListener(listener);
        view.startAnimation(alphaAnimation);
    }
}
