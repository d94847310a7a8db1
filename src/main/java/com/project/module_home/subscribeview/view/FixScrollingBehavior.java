/*
 * Extends the app bar scrolling behavior so the scrolling child also gets bottom padding equal to
 * the app bar's top plus its total scroll range. After the base behavior handles each dependency
 * change, the padding is recomputed, and a layout is requested only when it differs.
 */
package com.project.module_home.subscribeview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingBehavior() {
    }

    public FixScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The first dependency seen is cached and used for all later padding calculations.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }

        boolean change = super.onDependentViewChanged(parent, child, dependency);

        int newBottomPadding = calculateBottomPadding(appBarLayout);
        boolean changed = newBottomPadding != child.getPaddingBottom();
        if (changed) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(),
                    newBottomPadding);
            child.requestLayout();
            return true;
        }
        // At this point changed is false, so this returns whatever the base behavior reported.
        return !(!changed && !change);
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        // Example: an app bar with a 300px scroll range and top 0 gives 300px of padding, and when
        // scrolled fully up (top -300) it gives 0.
        return appBarLayout.getTop() + appBarLayout.getTotalScrollRange();
    }
}
