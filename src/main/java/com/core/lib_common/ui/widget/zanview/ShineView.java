/*
 * Draws one like burst over an anchor view. The constructor starts a 0-to-1 animator that stores
 * its value in progress and redraws. onDraw turns progress into shineCount rays around the
 * anchor's centre that move outward and fade. The anchor's position is measured every frame
 * relative to this view, so the rays stay centred on it wherever this view sits. When the animator
 * ends, the view removes itself from its parent.
 */
package com.core.lib_common.ui.widget.zanview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * The burst of a like: short rays of the icon's colour fly out of the middle of the anchor view,
 * fade, and the view takes itself away (it is laid over the window by its owner).
 */
@SuppressLint("ViewConstructor")
public class ShineView extends View {

    public static final int DEFAULT_SHINE_COLOR = Color.parseColor("#FFD12324");

    /** How the burst looks. */
    public static class ShineParams {
        public int shineCount = 8;
        /**
         * Burst length in milliseconds.
         */
        public long animDuration = 500;
        public int smallShineColor = DEFAULT_SHINE_COLOR;
        /** How far the rays fly, as a share of the anchor's size. */
        public float distanceScale = 1.2f;
    }

    private final View anchor;
    private final ShineParams params;
    /**
     * Round caps give the rays rounded ends; the colour is set once from the params in the
     * constructor.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] anchorAt = new int[2];
    private final int[] selfAt = new int[2];
    private float progress;

    public ShineView(Context context, View anchor, ShineParams params) {
        super(context);
        this.anchor = anchor;
        this.params = params;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(params.smallShineColor);
        // The animation starts in the constructor, not on attach, so frames run from the moment
        // the view is created.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(params.animDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes itself only if still inside a ViewGroup; otherwise nothing happens.
                if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(ShineView.this);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        anchor.getLocationInWindow(anchorAt);
        getLocationInWindow(selfAt);
        // Anchor centre in this view's coordinates: the difference of the two window positions
        // plus half the anchor's size.
        float cx = anchorAt[0] - selfAt[0] + anchor.getWidth() / 2f;
        float cy = anchorAt[1] - selfAt[1] + anchor.getHeight() / 2f;
        float size = Math.max(anchor.getWidth(), anchor.getHeight());
        // The outer end moves from the anchor's edge (half its size) out by distanceScale times
        // its size; e.g. size 100, scale 1.2, progress 0.5 gives 50 + 60 = 110.
        float outer = size / 2f + size * params.distanceScale * progress;
        // The inner end only starts moving after progress 0.35, so each ray first grows, then
        // trails; at progress 1 with size 100 a ray runs from 50 + 78 = 128 to 170.
        float inner = size / 2f + size * params.distanceScale * Math.max(0f, progress - 0.35f);
        // A twelfth of the size, but never thinner than 2 px.
        paint.setStrokeWidth(Math.max(2f, size / 12f));
        // Alpha falls linearly from 255 to 0 as progress reaches 1.
        paint.setAlpha((int) (255 * (1f - progress)));
        for (int i = 0; i < params.shineCount; i++) {
            // Rays are spaced evenly, starting at the right; with 8 rays they are 45 degrees
            // apart.
            double angle = 2 * Math.PI * i / params.shineCount;
            float dx = (float) Math.cos(angle), dy = (float) Math.sin(angle);
            canvas.drawLine(cx + dx * inner, cy + dy * inner, cx + dx * outer, cy + dy * outer, paint);
        }
    }
}
