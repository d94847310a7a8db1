package com.cyvirex.module_detail.ui.widget.divider;

import com.selrovel.core.ui.divider.ListSpaceDivider;

/**
 * The line between the rows of a detail page, under the last row too.
 */
public class NewsDetailSpaceDivider extends ListSpaceDivider {

    public NewsDetailSpaceDivider(double heightDp, int color) {
        super(heightDp, color, true);
    }
}
