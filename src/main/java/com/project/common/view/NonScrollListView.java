package com.project.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list shown in full inside a scrolling page (it never scrolls itself).
 */
public class NonScrollListView extends MyListView {

    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
