/*
 * A horizontal row whose first child is the content and whose second child is an AnimatorView
 * appended after inflation, just past the right edge. When the content cannot scroll further
 * right, a leftward drag is intercepted and scrolls this layout itself, showing the panel by up to
 * maxWidth pixels. A rightward drag while the panel is out pushes it back. On release or cancel
 * the layout snaps back, the panel is told to release, and the listener fires if more than half of
 * maxWidth was pulled. lastX and pulled carry the drag state from onInterceptTouchEvent to
 * onTouchEvent.
 */
package com.project.common.view.stickyLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A horizontal list (the layout's child) with a "more" panel past its end: pulling the list
 * further left once it has reached its end draws the panel out (up to maxWidth); letting go with
 * the panel more than half out calls the listener (open the full list).
 */
public class DZStickyNavLayouts extends LinearLayout {

    public interface OnStartActivityListener {
        void onStart();
    }

    /** How far the panel can be pulled out, in pixels. */
    public static int maxWidth;

    private final AnimatorView animatorView;
    private View content;
    private OnStartActivityListener listener;
    private float lastX;
    private int pulled;

    public DZStickyNavLayouts(Context context) {
        this(context, null);
    }

    public DZStickyNavLayouts(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // maxWidth is static and reset by each construction to 80 dp in pixels, for example 240 at
        // density 3, so all instances share the last value.
        maxWidth = (int) (80 * context.getResources().getDisplayMetrics().density);
        animatorView = new AnimatorView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) content = getChildAt(0);
        // The panel is appended after the content at the full pull width.
        addView(animatorView, new LayoutParams(maxWidth, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (content != null) {
            // Forcing the content to this layout's own measured width pushes the panel past the
            // visible area; measuring again applies the new width.
            content.getLayoutParams().width = getMeasuredWidth();
            measureChildren(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setOnStartActivity(OnStartActivityListener listener) {
        this.listener = listener;
    }

    public void setSubject(boolean subject) {
        animatorView.setSubject(subject);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                boolean atEnd = content != null && !content.canScrollHorizontally(1);
                // canScrollHorizontally(1) false means the content is at its right end.
                // Intercepting then, or while the panel is partly out, sends the rest of the
                // gesture to onTouchEvent.
                if ((dx < 0 && atEnd) || (dx > 0 && pulled > 0)) return true;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (lastX - event.getX());
                lastX = event.getX();
                // dx is positive when the finger moves left, and the pull is clamped to
                // 0..maxWidth. With pulled 70, dx 20 and maxWidth 80, next is 80 and the scroll is
                // only 10.
                int next = Math.max(0, Math.min(maxWidth, pulled + dx));
                animatorView.setRefresh(next - pulled);
                scrollBy(next - pulled, 0);
                pulled = next;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This is decided before pulled is reset. With maxWidth 80, a pull of 41 opens and
                // a pull of 40 does not.
                boolean open = pulled > maxWidth / 2;
                scrollTo(0, 0);
                pulled = 0;
                animatorView.setRelease();
                if (open && listener != null) listener.onStart();
                return true;
        }
        return true;
    }
}
