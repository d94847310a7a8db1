/*
 * LinearLayoutManager whose smoothScrollToPosition builds a LinearSmoothScroller that takes its
 * time per pixel from millisPerInch divided by the screen density; a larger value gives a slower
 * scroll.
 */
package com.project.common.manager;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose smooth scroll to a position runs slow (to follow playing videos) or fast
 * (back to the top).
 */
public class ScrollSpeedLinearLayoutManager extends LinearLayoutManager {

    /**
     * Default of 25 ms per inch; set the speed before calling smoothScrollToPosition.
     */
    private float millisPerInch = 25f;

    public ScrollSpeedLinearLayoutManager(Context context) {
        super(context);
    }

    public void setSpeedSlow() {
        millisPerInch = 120f;
    }

    public void setSpeedFast() {
        millisPerInch = 10f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At 120 ms per inch on a 480 dpi screen this is 0.25 ms per pixel, so 1000 pixels
                // take about 250 ms.
                return millisPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
