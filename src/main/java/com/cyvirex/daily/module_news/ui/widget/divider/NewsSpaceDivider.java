package com.cyvirex.daily.module_news.ui.widget.divider;

import com.cyvirex.daily.module_news.R;
import com.selrovel.core.ui.divider.ListSpaceDivider;

/**
 * The thin line between news rows, inset by {@code leftDp} (and on the right when
 * {@code rightDp} is set); the adapter may drop it under a row (DrawDividerCallBack).
 */
public class NewsSpaceDivider extends ListSpaceDivider {

    public NewsSpaceDivider(float leftDp, float rightDp) {
        super(0.5, R.color._f0f0f0, leftDp, false, rightDp > 0);
    }
}
