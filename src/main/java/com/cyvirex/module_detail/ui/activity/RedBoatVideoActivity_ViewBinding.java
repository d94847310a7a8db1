/*
 * Binds a RedBoatVideoActivity's layout to its fields and wires its two toolbar buttons to the
 * page's back and share methods. unbind undoes all of it. The one-argument constructor searches
 * the window's decor view, so the content view must be set before binding. Each required lookup
 * fails at once when its id is missing from the layout, rather than leaving a null field.
 */
package com.cyvirex.module_detail.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.module_detail.R;

public class RedBoatVideoActivity_ViewBinding implements Unbinder {
  private RedBoatVideoActivity target;

  /**
   * The toolbar views are kept only so unbind can take their listeners off again.
   */
  private View view_toolbar_left;

  private View view_toolbar_right;

  @UiThread
  public RedBoatVideoActivity_ViewBinding(RedBoatVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedBoatVideoActivity_ViewBinding(final RedBoatVideoActivity target, View source) {
    this.target = target;

    View view;
    target.ryContainer = Utils.findRequiredViewAsType(source, R.id.ry_container, "field 'ryContainer'", RelativeLayout.class);
    target.vContainer = Utils.findRequiredViewAsType(source, R.id.v_container, "field 'vContainer'", FrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onBackPressed'");
    view_toolbar_left = view;
    // A debounced listener, so a burst of rapid taps does not run onBackPressed more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onShare'");
    view_toolbar_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBoatVideoActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryContainer = null;
    target.vContainer = null;
    target.mViewPager = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    view_toolbar_left.setOnClickListener(null);
    view_toolbar_left = null;
    view_toolbar_right.setOnClickListener(null);
    view_toolbar_right = null;
  }
}
