/*
 * A custom view that draws itself: a translucent dark disc, a white ring whose sweep follows
 * progress from 0 to 1, and the skip text in the centre. A linear ValueAnimator drives progress
 * and redraws on each frame. Only an animation that ends without being cancelled reports finish,
 * so a tap, a restart or detaching from the window never fires onProgressFinish.
 */
package com.core.lib_common.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.core.lib_common.R;

/**
 * The round "skip" button of the start page: a ring fills up over {@link #setDuration(long)} once
 * {@link #start()} is called, then tells {@link OnCircleProgressListener#onProgressFinish()}; a tap
 * tells {@link OnCircleProgressListener#onProgressClick(View)}.
 */
public class CircleProgress extends View {

    public interface OnCircleProgressListener {
        void onProgressFinish();

        void onProgressClick(View view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private final String text;
    /**
     * In milliseconds. Only start reads it, so a change takes effect at the next start.
     */
    private long duration = 3000;
    /**
     * The fraction of the ring drawn, 0 to 1, written only by the animator.
     */
    private float progress;
    private ValueAnimator animator;
    private OnCircleProgressListener listener;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = context.getString(R.string.core_circle_progress_skip);
        // A tap cancels the countdown first, so the finish callback can never follow a click.
        setOnClickListener(v -> {
            cancel();
            if (listener != null) listener.onProgressClick(v);
        });
    }

    public void setOnCircleProgressListener(OnCircleProgressListener listener) {
        this.listener = listener;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Fills the ring from empty over the duration; at the end the listener hears of it. */
    public void start() {
        // Cancelling any running animator first keeps two countdowns from overlapping and
        // reporting finish twice.
        cancel();
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        // ValueAnimator calls onAnimationEnd after onAnimationCancel as well. This flag belongs to
        // one animator and tells a real end from a cancel.
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) listener.onProgressFinish();
            }
        });
        animator.start();
    }

    /** Stops the countdown without telling the listener. */
    public void cancel() {
        if (animator != null) animator.cancel();
        animator = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the animator here keeps it from redrawing a detached view or calling the
        // listener.
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing uses the smaller side, so the circle fits centred in a view that is not square.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        // The arc is inset by one stroke width so the ring lies inside the disc. For a 120 px
        // square the stroke is 10 px and the arc box runs from 10 to 110.
        arc.set((getWidth() - size) / 2f + stroke, (getHeight() - size) / 2f + stroke,
                (getWidth() + size) / 2f - stroke, (getHeight() + size) / 2f - stroke);
        // The sweep starts at the top (-90 degrees) and turns clockwise; progress 0.25 draws 90
        // degrees.
        canvas.drawArc(arc, -90, 360 * progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically. Ascent
        // is negative, so the baseline moves down.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
    }
}
