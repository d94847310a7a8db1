package com.project.common.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid for a list inside a scrolling page: the list is as tall as its rows and does not
 * scroll itself.
 */
public class MeasureGridLayoutManager extends GridLayoutManager {

    public MeasureGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
