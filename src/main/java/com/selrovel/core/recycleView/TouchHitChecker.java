package com.selrovel.core.recycleView;

import android.view.ViewGroup;

/**
 * A header row of a list made from a layout ({@link #itemView}); the adapter shows it above the
 * data.
 */
public class TouchHitChecker extends BaseFooter {

    public TouchHitChecker(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
    }
}
