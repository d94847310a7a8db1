package com.cyvirex.daily.module_usercenter.ui.mvp.history.calendar;

import com.project.common.view.recyclerManager.GridSpacingItemDecoration;

/**
 * Even spacing between the cells of a grid of spanCount columns (with includeEdge, the outer edges
 * too): the common grid spacing under the name the calendar pages use.
 */
public class DaySpacingItemDecoration extends GridSpacingItemDecoration {

    public DaySpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
