package com.project.module_login.view.revealanimtion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

/**
 * The splash's container, which can close over its content: with {@link AnimaType#BackUpDown} the visible part shrinks
 * from the top and the bottom towards the middle until nothing is left, then the listener hears of the end.
 */
public class RevealAnimationLayout extends RelativeLayout {

    public enum AnimaType {
        BackUpDown
    }

    public interface OnEndListener {
        void onEndResult();
    }

    private static final long DURATION = 500;
    /** Share of the height still shown, 1 before an animation. */
    private float shown = 1f;

    public RevealAnimationLayout(Context context) {
        super(context);
    }

    public RevealAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevealAnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimal(AnimaType type, final OnEndListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shown = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onEndResult();
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (shown >= 1f) {
            super.dispatchDraw(canvas);
            return;
        }
        float half = getHeight() * shown / 2f;
        canvas.save();
        canvas.clipRect(0, getHeight() / 2f - half, getWidth(), getHeight() / 2f + half);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
