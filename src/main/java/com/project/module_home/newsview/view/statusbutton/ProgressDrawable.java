/*
 * Draws a subscribe icon in one of three states, driven by two ValueAnimators: an endlessly
 * repeating rotation that feeds angle, and a one-shot 0-to-1 run that feeds drawProgress for the
 * tick or the plus. Each animator frame calls redraw, and draw chooses its shape from state alone.
 * A startRotate is ended by animFinish or animError, or by their Immediately variants; all four
 * cancel the rotation and any running draw-in first.
 */
package com.project.module_home.newsview.view.statusbutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The icon of a subscribe button, one text-size square: a turning arc while the request runs, then
 * a tick drawn in (subscribed, animFinish) or a plus (not subscribed, animError). When a drawn-in
 * end state is complete, the Animatable given by setAnimatable is told through stop().
 */
public class ProgressDrawable extends Drawable {

    /**
     * state selects the shape draw paints; STATE_PLUS is also the default branch of the switch, so
     * any value other than STATE_ROTATE or STATE_TICK draws the plus.
     */
    private static final int STATE_PLUS = 0;
    private static final int STATE_ROTATE = 1;
    private static final int STATE_TICK = 2;
    /**
     * One full turn per 800 ms, repeated without end; drawing a tick or plus in takes 300 ms.
     */
    private static final long ROTATE_DURATION = 800;
    private static final long DRAW_DURATION = 300;

    /**
     * Edge of the square, reported as both intrinsic width and height.
     */
    private final int size;
    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private Animatable animatable;
    private ValueAnimator rotateAnimator;
    private ValueAnimator drawAnimator;
    private int state = STATE_PLUS;
    private float angle;
    /**
     * Fraction of the tick or plus that is drawn, from 0 to 1; it starts at 1 so the initial plus
     * shows whole.
     */
    private float drawProgress = 1f;

    public ProgressDrawable(float size, View view) {
        // Rounded and kept at least 1: a size of 15.6 gives 16, and 0.3 still gives a non-empty 1.
        this.size = Math.max(1, Math.round(size));
        this.view = view;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke grows with the icon, one tenth of the unrounded size but never under 2 px: size
        // 40 gives 4, size 12 gives 2.
        paint.setStrokeWidth(Math.max(2f, size / 10f));
    }

    public void setColorDefault(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setAnimatable(Animatable animatable) {
        this.animatable = animatable;
    }

    public void startRotate() {
        // A running draw-in is cancelled first, so its end listener sees the cancel flag and does
        // not call animatable.stop() while the icon spins again.
        cancelDraw();
        state = STATE_ROTATE;
        // Built once and reused; a startRotate while it runs does not restart it from 0.
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 360f);
            rotateAnimator.setDuration(ROTATE_DURATION);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    angle = (float) animation.getAnimatedValue();
                    redraw();
                }
            });
        }
        if (!rotateAnimator.isRunning()) {
            rotateAnimator.start();
        }
    }

    public void stopRotate() {
        if (rotateAnimator != null) {
            // Cancelling leaves angle at its last value, which matters again only when state
            // returns to STATE_ROTATE.
            rotateAnimator.cancel();
        }
        cancelDraw();
    }

    /** Subscribed: the tick is drawn in. */
    public void animFinish() {
        drawIn(STATE_TICK);
    }

    /** Not subscribed: the plus is drawn in. */
    public void animError() {
        drawIn(STATE_PLUS);
    }

    public void animFinishImmediately() {
        show(STATE_TICK);
    }

    public void animErrorImmediately() {
        show(STATE_PLUS);
    }

    private void show(int newState) {
        // Stopping the spin and any draw-in first means only one animator drives the drawable at a
        // time.
        stopRotate();
        state = newState;
        drawProgress = 1f;
        redraw();
    }

    private void drawIn(int newState) {
        stopRotate();
        state = newState;
        drawProgress = 0f;
        // A fresh animator for each draw-in, since each carries its own cancelled flag.
        drawAnimator = ValueAnimator.ofFloat(0f, 1f);
        drawAnimator.setDuration(DRAW_DURATION);
        drawAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                drawProgress = (float) animation.getAnimatedValue();
                redraw();
            }
        });
        drawAnimator.addListener(new AnimatorListenerAdapter() {
            // Animator.cancel() calls onAnimationCancel and then onAnimationEnd, so without this
            // flag a cancelled draw-in would still report completion.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && animatable != null) {
                    animatable.stop();
                }
            }
        });
        drawAnimator.start();
    }

    private void cancelDraw() {
        if (drawAnimator != null) {
            drawAnimator.cancel();
            drawAnimator = null;
        }
    }

    private void redraw() {
        invalidateSelf();
        if (view != null) {
            // The host view is invalidated as well, so it repaints even when the drawable has no
            // callback set.
            view.invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        android.graphics.Rect b = getBounds();
        float w = b.width(), h = b.height();
        // Insetting by a full stroke width keeps the arc and the plus ends inside the bounds.
        float inset = paint.getStrokeWidth();
        canvas.save();
        // Shapes are laid out from 0,0 to w,h; the translate moves them to the bounds' corner, and
        // restore undoes it.
        canvas.translate(b.left, b.top);
        switch (state) {
            case STATE_ROTATE:
                arcRect.set(inset, inset, w - inset, h - inset);
                // A 270-degree arc starting at angle, leaving a 90-degree gap that turns with the
                // animation.
                canvas.drawArc(arcRect, angle, 270f, false, paint);
                break;
            case STATE_TICK: {
                // two strokes: down to the bottom point, then up to the right
                float x0 = w * 0.15f, y0 = h * 0.5f, x1 = w * 0.42f, y1 = h * 0.75f, x2 = w * 0.85f, y2 = h * 0.25f;
                // The first half of drawProgress draws the first stroke and the second half the
                // second: at 0.25 first is 0.5 and second 0; at 0.75 first is 1 and second 0.5.
                float first = Math.min(1f, drawProgress * 2f), second = Math.max(0f, drawProgress * 2f - 1f);
                Path path = new Path();
                path.moveTo(x0, y0);
                path.lineTo(x0 + (x1 - x0) * first, y0 + (y1 - y0) * first);
                if (second > 0) {
                    path.lineTo(x1 + (x2 - x1) * second, y1 + (y2 - y1) * second);
                }
                canvas.drawPath(path, paint);
                break;
            }
            default: {
                // Half-length of each bar scales with drawProgress: with w 40 and inset 4 it is 16
                // when complete and 8 at 0.5, so the bars grow out from the centre.
                float half = (w / 2f - inset) * drawProgress;
                canvas.drawLine(w / 2f - half, h / 2f, w / 2f + half, h / 2f, paint);
                canvas.drawLine(w / 2f, h / 2f - half, w / 2f, h / 2f + half, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Only the strokes are painted, and the rest of the square stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
