/*
 * Combines three conditions (resumed, not hidden, and the pager's visible hint) into one flag,
 * recomputed from each callback that can change them. Listeners hear only real changes, and they
 * are dropped when the view is destroyed.
 */
package com.core.lib_common.old_base;

import com.selrovel.core.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that tells its listeners whenever it comes into or goes out of the reader's sight:
 * resumed, not hidden and the shown page of its pager ({@link #setUserVisibleHint}).
 */
public class LifeFragment extends BaseFragment {

    public interface OnUserVisibleHintChangeListener {
        void onUserVisibleHintChange(boolean isVisibleToUser);
    }

    private final List<OnUserVisibleHintChangeListener> listeners = new ArrayList<>();
    private boolean visible;

    public void registerUserVisibleHintChangeListener(OnUserVisibleHintChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    private void updateVisible() {
        // All three must hold, e.g. a resumed, unhidden fragment whose pager page is off screen
        // counts as not visible.
        boolean now = isResumed() && !isHidden() && getUserVisibleHint();
        if (now == visible) return;
        visible = now;
        // Iterates over a copy, so a listener may register another during the callback without a
        // concurrent modification error.
        for (OnUserVisibleHintChangeListener l : new ArrayList<>(listeners)) l.onUserVisibleHintChange(now);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible();
    }

    @Override
    public void onDestroyView() {
        listeners.clear();
        super.onDestroyView();
    }
}
