/*
 * A RecyclerView that declines to intercept drags running more sideways than vertically, so a
 * horizontally scrolling child still receives them. All other touches follow the normal
 * RecyclerView interception rules.
 */
package com.core.lib_common.ui.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerView extends RecyclerView {

    /**
     * Minimum movement, in pixels, before a drag counts as horizontal.
     */
    private final int mTouchSlop;
    private float startY;
    private float startX;

    public VerticalRecyclerView(Context context) {
        super(context);

        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        mTouchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point of each gesture is kept so later moves can be measured against
                // it.
                startY = ev.getY();
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float endY = ev.getY();
                float endX = ev.getX();

                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // Example: with slop 8, a move of 30 across and 10 down returns false, leaving the
                // events to the child.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        mTouchSlop = viewConfiguration.getScaledTouchSlop();
    }


}
