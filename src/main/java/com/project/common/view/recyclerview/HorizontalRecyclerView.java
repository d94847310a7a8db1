/*
 * Stops a nested scroll parent from taking horizontal swipes away from this list. Once a touch
 * goes down, it asks the parent given to setNestParent not to intercept. With no parent set, it
 * behaves as a plain RecyclerView.
 */
package com.project.common.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Describe:  处理recyclerView横向滑动，与scrollview或其他滑动控件的冲突
 */
public class HorizontalRecyclerView extends RecyclerView{
    private ViewGroup parent;
    public HorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNestParent(ViewGroup parent) {
        this.parent = parent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Claims the gesture at the down event, before the parent can decide to intercept a
            // later move.
            case MotionEvent.ACTION_DOWN:
                // 通知父控件不要拦截事件
                if (parent != null)
                    parent.requestDisallowInterceptTouchEvent(true);
                break;
            // getAction is not masked, so only a cancel releases the claim here. Each intercept
            // and touch call below claims it again.
            case MotionEvent.ACTION_CANCEL:
                if (parent != null)
                    parent.requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (parent != null)
            parent.requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (parent != null)
            parent.requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(e);
    }
}
