/*
 * Binds the special column page's views to its fields, and sends taps on the back and share icons
 * to the activity's onClick, each through a debouncing listener. The constructor fills the fields
 * from a given root view. unbind clears the fields and detaches both listeners, and it may run
 * only once; a second call throws.
 */
package com.cyvirex.daily.module_home.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_home.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * ButterKnife binding for RecommendColumnSpecialNewActivity's views and the back and share clicks.
 */
public class RecommendColumnSpecialNewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private RecommendColumnSpecialNewActivity target;

    /**
     * Kept so unbind can remove the click listeners set on these views.
     */
    private View viewIvBack;
    private View viewIvShare;

    @UiThread
    public RecommendColumnSpecialNewActivity_ViewBinding(RecommendColumnSpecialNewActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendColumnSpecialNewActivity_ViewBinding(final RecommendColumnSpecialNewActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'banner'", ImageView.class);
        // Looked up untyped first, because the same view takes both the typed field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'share' and method 'onClick'");
        target.share = Utils.castView(view, R.id.iv_share, "field 'share'", ImageView.class);
        viewIvShare = view;
        // The debouncing listener drops a tap that comes right after another, so a double tap does
        // not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendColumnSpecialNewActivity target = this.target;
        // A second unbind fails here and does not clear the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
        target.recycler = null;
        target.banner = null;
        target.share = null;
        target.appbar = null;
        target.back = null;

        // The anonymous listeners hold the target, so detaching them stops these views from
        // keeping the activity reachable.
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
