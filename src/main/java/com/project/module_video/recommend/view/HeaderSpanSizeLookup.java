package com.project.module_video.recommend.view;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Lets the first row (the list's header) take the whole width of the grid; every other item takes
 * one column.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final GridLayoutManager manager;

    public HeaderSpanSizeLookup(GridLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? manager.getSpanCount() : 1;
    }
}
