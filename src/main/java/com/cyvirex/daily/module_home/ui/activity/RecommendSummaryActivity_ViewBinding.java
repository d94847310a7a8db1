/*
 * Binds the summary page's list view to its mRecycler field, from a given root or from the
 * activity's window. unbind clears the field and may run only once.
 */
package com.cyvirex.daily.module_home.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_home.R;

/**
 * ButterKnife binding for RecommendSummaryActivity's list.
 */
public class RecommendSummaryActivity_ViewBinding implements Unbinder {
    private RecommendSummaryActivity target;

    @UiThread
    public RecommendSummaryActivity_ViewBinding(RecommendSummaryActivity target) {
        // Searches the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendSummaryActivity_ViewBinding(RecommendSummaryActivity target, View source) {
        this.target = target;

        // Throws if the layout has no such id or the view is not a RecyclerView.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendSummaryActivity target = this.target;
        // A second unbind throws here and leaves the target alone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
    }
}
