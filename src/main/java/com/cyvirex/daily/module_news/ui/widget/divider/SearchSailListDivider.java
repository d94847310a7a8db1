/*
 * Passes every setting unchanged to ListSpaceDivider, so callers choose the height, color, margin,
 * last-row drawing and right margin themselves.
 */
package com.cyvirex.daily.module_news.ui.widget.divider;

import com.selrovel.core.ui.divider.ListSpaceDivider;

/**
 * The line between search result rows.
 */
public class SearchSailListDivider extends ListSpaceDivider {

    public SearchSailListDivider(double heightDp, int color, float marginDp, boolean drawLast, boolean marginRight) {
        super(heightDp, color, marginDp, drawLast, marginRight);
    }
}
