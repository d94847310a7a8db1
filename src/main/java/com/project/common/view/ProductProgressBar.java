/*
 * Draws a rounded track with a white fill whose length follows progress, a value from 0 to 100.
 * setProgress animates that value linearly from 0 to its target over the given time and redraws on
 * each frame. stopAnimator cancels any run and resets the bar to empty. Each setProgress call
 * first stops the previous run, so only one animator drives the bar at a time.
 */
package com.project.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A thin bar that fills up over a given time (the page indicator of a slide show: it shows how
 * long until the next page).
 */
public class ProductProgressBar extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private ValueAnimator animator;

    public ProductProgressBar(Context context) {
        this(context, null);
    }

    public ProductProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        track.setColor(Color.parseColor("#66FFFFFF"));
        fill.setColor(Color.WHITE);
    }

    /**
     * Fills the bar from empty to progress (0-100) in durationMs.
     */
    public void setProgress(int progress, int durationMs) {
        stopAnimator();
        // The target is clamped to 0..100: 150 becomes 100, and -5 becomes 0.
        animator = ValueAnimator.ofFloat(0, Math.max(0, Math.min(100, progress)));
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            this.progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Stops filling and empties the bar.
     */
    public void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is at most 3 dp thick and centred vertically in the view; a corner radius of
        // half its thickness rounds the ends.
        float h = Math.min(getHeight(), 3 * getResources().getDisplayMetrics().density);
        float top = (getHeight() - h) / 2f;
        rect.set(0, top, getWidth(), top + h);
        canvas.drawRoundRect(rect, h / 2, h / 2, track);
        // Fill width worked through: a 300 px wide view at progress 40 fills 120 px.
        rect.right = getWidth() * progress / 100f;
        canvas.drawRoundRect(rect, h / 2, h / 2, fill);
    }
}
