/*
 * Lets a RecyclerView sit inside another scroll container by measuring it to its full content
 * height and letting the parent intercept touches.
 */
package com.project.common.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * DESCRIBE: 修复嵌套滑动 并手指触摸的滚动冲突
 */
public class MeasureReycleView extends RecyclerView{
    public MeasureReycleView(@NonNull Context context) {
        super(context);
    }

    public MeasureReycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureReycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 keeps the size within the bits that MeasureSpec leaves free for
        // size. With AT_MOST, the list lays out every child at full height instead of fitting a
        // viewport, so the outer container does the scrolling.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Clears any earlier no-intercept request on each event, so the parent can still take the
        // gesture. getParent must be non-null, which holds while the view is attached.
        getParent().requestDisallowInterceptTouchEvent(false);
        return super.dispatchTouchEvent(ev);
    }

}
