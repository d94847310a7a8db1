/*
 * A FrameLayout that follows the finger once a touch moves past the system touch slop, then
 * animates to the left or right edge of its parent on release. Interception starts only after the
 * slop is passed, so children still get taps. A touch that never passes the slop and ends with an
 * up counts as a click for the listener. Subclasses react to a drag starting and to the edge move
 * through the two empty hooks.
 */
package com.project.common.view.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A small window over the screen that the user can drag; let go, it snaps to the nearer side
 * edge. A tap (no drag) reports onClick to the listener.
 */
public class FloatingMagnetView extends FrameLayout {

    private MagnetViewListener magnetViewListener;
    /**
     * These are the raw screen coordinates and the view's own position at touch down. During a
     * drag, the position is the start position plus the finger's raw travel.
     */
    private float downRawX, downRawY, downX, downY;
    private boolean dragging;
    /**
     * This is the distance in pixels, for this device, beyond which a touch becomes a drag.
     */
    private final int touchSlop;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Being clickable lets the view receive the whole touch sequence itself when no child
        // takes it.
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.magnetViewListener = listener;
    }

    public MagnetViewListener getMagnetViewListener() {
        return magnetViewListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
            // Down is recorded but never intercepted, so children can still receive taps. A later
            // move past the slop takes the gesture, which then continues in onTouchEvent.
            return false;
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && movedFar(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because the view itself moves during the drag.
                // View-relative coordinates would shift along with it.
                if (!dragging && movedFar(event)) {
                    dragging = true;
                    onFloatWillMove();
                }
                if (dragging) {
                    setX(downX + event.getRawX() - downRawX);
                    setY(downY + event.getRawY() - downRawY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel after a drag still snaps to the edge. Only an up without a drag counts
                // as a click.
                if (dragging) moveToEdge();
                else if (event.getAction() == MotionEvent.ACTION_UP && magnetViewListener != null) magnetViewListener.onClick(this);
                dragging = false;
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private void startTouch(MotionEvent ev) {
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        downX = getX();
        downY = getY();
        dragging = false;
    }

    private boolean movedFar(MotionEvent ev) {
        return Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
    }

    /**
     * Snaps to the nearer side edge, inside the parent.
     */
    public void moveToEdge() {
        if (!(getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) getParent();
        // The view's centre is compared with the parent's. In a parent 1080 px wide, a view 100 px
        // wide at x 600 has its centre at 650, past 540, so it moves to x 980.
        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        float x = left ? 0 : parent.getWidth() - getWidth();
        // y is clamped so the whole view stays within the parent's height.
        float y = Math.max(0, Math.min(getY(), parent.getHeight() - getHeight()));
        animate().x(x).y(y).setDuration(200).start();
        // The hook runs as the animation starts, not when it ends.
        onFloatBorder(true);
    }

    /** Called when the view has reached an edge. */
    public void onFloatBorder(boolean isInBorder) {
    }

    /** Called when a drag starts. */
    public void onFloatWillMove() {
    }

    /**
     * Removes the view from its parent and tells the listener.
     */
    public void onRemove() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        // The listener is told even when the view had no parent.
        if (magnetViewListener != null) magnetViewListener.onRemove(this);
    }
}
