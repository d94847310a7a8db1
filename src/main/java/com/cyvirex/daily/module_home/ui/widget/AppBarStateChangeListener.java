package com.cyvirex.daily.module_home.ui.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Tells an app bar's state on each move: fully open ({@link State#EXPANDED}), fully closed
 * ({@link State#COLLAPSED}) or in between ({@link State#IDLE}), with the offset (0 when open, minus
 * the scroll range when closed).
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        onStateChanged(appBarLayout, state, verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
