/*
 * Delays a fragment's first data load until it is both laid out and visible to the user. Either
 * path can trigger it: the view is created while already visible, or the visibility hint turns
 * true after the view exists.
 */
package com.selrovel.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

public class LazyFragment extends BaseFragment {

    /**
     * Stays true once set and is never reset here, so loadOnFirstVisible runs at most once per
     * instance, even if the view is recreated.
     */
    private boolean lazyLoaded;

    /**
     * Final so that subclasses put their setup in onViewReady; that keeps the lazy-load check from
     * being skipped by an override.
     */
    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady(view, savedInstanceState);
        if (getUserVisibleHint() && !lazyLoaded) {
            lazyLoaded = true;
            loadOnFirstVisible();
        }
    }

    @CallSuper
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !lazyLoaded && isVisible()) {
            lazyLoaded = true;
            loadOnFirstVisible();
        }
    }

    public void loadOnFirstVisible() {
    }

    public void onViewReady(View view, @Nullable Bundle savedInstanceState) {
    }
}
