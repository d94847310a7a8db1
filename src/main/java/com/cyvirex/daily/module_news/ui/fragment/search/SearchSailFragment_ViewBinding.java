/*
 * Binds a search fragment's list and empty-result text to their views in the given source view,
 * following the ButterKnife binding pattern. The constructor assigns them, and unbind nulls them.
 */
package com.cyvirex.daily.module_news.ui.fragment.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_news.R;

/**
 * Assigns the bound view fields from their ids. unbind clears them again.
 */
public class SearchSailFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private SearchSailFragment target;

    @UiThread
    public SearchSailFragment_ViewBinding(SearchSailFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // requested class; the quoted field name goes into that error.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyResultView = Utils.findRequiredViewAsType(source, R.id.empty_result, "field 'mEmptyResultView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchSailFragment target = this.target;
        // A second unbind call throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached first, so the fields below are cleared through the local copy.
        this.target = null;

        target.mRecycler = null;
        target.mEmptyResultView = null;
    }
}
