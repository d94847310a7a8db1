/*
 * A RecyclerView that keeps its parent from intercepting any touch. It also reports that it can
 * scroll upward when the base check says no but the first child sticks out above the top edge.
 */
package com.project.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class FixedRecyclerView extends RecyclerView {
    
    public FixedRecyclerView(Context context) {
        super(context);
    }
    public FixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public FixedRecyclerView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Direction below 1 covers upward (negative) and 0. The expression reads as original ||
        // (first child exists && its top < 0); for example, a top of -12 gives true.
        if (direction < 1) {
            boolean original = super.canScrollVertically(direction);
            // also scrollable upward while the first child is partly above the top edge
            return !original && getChildAt(0) != null && getChildAt(0).getTop() < 0 || original;
        }

        return super.canScrollVertically(direction);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }
}
