package com.cyvirex.daily.module_home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The home's search bar that {@link com.cyvirex.daily.module_home.utils.HomeSearchBehavior} moves
 * and narrows while the app bar scrolls: {@link #getRoot()} is its content, whose width shrinks.
 */
public class HomeSearchBar extends FrameLayout {

    public HomeSearchBar(Context context) {
        this(context, null);
    }

    public HomeSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bar's content (its first child), or null while it has none. */
    public View getRoot() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
