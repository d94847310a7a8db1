/*
 * Binds MyCertListActivity's RecyclerView and SmartRefreshLayout fields to views found by id. It
 * fails at once if either view is missing or has the wrong type, and clears both fields in unbind.
 * No click listeners are bound, so unbind only nulls fields, and calling it twice throws.
 */
package com.peldevia.zheng.module.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCertListActivity_ViewBinding implements Unbinder {
  private MyCertListActivity target;

  @UiThread
  public MyCertListActivity_ViewBinding(MyCertListActivity target) {
    // When only the activity is given, its window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertListActivity_ViewBinding(MyCertListActivity target, View source) {
    this.target = target;

    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertListActivity target = this.target;
    // Because target is nulled just below, this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerView = null;
    target.refreshLayout = null;
  }
}
