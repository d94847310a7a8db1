/*
 * Keeps a vertical list from stealing horizontal swipes from the scrolling views inside it. It
 * compares how far the finger has moved from the down point.
 */
package com.project.common.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Describe:  处理recyclerview与横向滑动控件的滑动冲突
 */
public class VerticalRecyclerView extends RecyclerView {
    private float startX;
    private float startY;
    /**
     * This is the system's minimum distance before a move counts as a drag, scaled for screen
     * density.
     */
    private final int mTouchSlop;

    public VerticalRecyclerView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = e.getY();
                startX = e.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float endY = e.getY();
                float endX = e.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // The list declines to intercept when a move is mostly horizontal and longer than
                // the slop, so the child keeps the gesture. With slop 8, dx 20 and dy 5 the result
                // is false. With dx 6, or dx 20 and dy 30, the decision falls through to
                // RecyclerView.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(e);
    }

}
