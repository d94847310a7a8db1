/*
 * Connects SunDeptFragment's bound fields and its onClick handler to the views of an inflated
 * layout, and undoes this in unbind. The constructor looks up each id with Utils.findRequiredView
 * or findRequiredViewAsType, which throw when a view is missing. Three click views get
 * DebouncingOnClickListener wrappers that all call target.onClick. unbind clears the target, every
 * bound field and the listeners, and it may run only once.
 */
package com.cyvirex.module_sunny_manager.zlbb.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.MarqueeView;
import com.cyvirex.module_sunny_manager.R;

public class SunDeptFragment_ViewBinding implements Unbinder {
  private SunDeptFragment target;

  /**
   * The three click views are kept so that unbind can detach their listeners.
   */
  private View sunDeptNewView;

  private View sunDeptResultView;

  private View sunFindLogoView;

  @UiThread
  public SunDeptFragment_ViewBinding(final SunDeptFragment target, View source) {
    this.target = target;

    target.sun_dept_rv1 = Utils.findRequiredViewAsType(source, R.id.sun_dept_rv1, "field 'sun_dept_rv1'", RecyclerView.class);
    target.sun_dept_rv_left = Utils.findRequiredViewAsType(source, R.id.sun_dept_rv_left, "field 'sun_dept_rv_left'", RecyclerView.class);
    target.sun_dept_rv_right = Utils.findRequiredViewAsType(source, R.id.sun_dept_rv_right, "field 'sun_dept_rv_right'", RecyclerView.class);
    target.dept_year_tv = Utils.findRequiredViewAsType(source, R.id.dept_year_tv, "field 'dept_year_tv'", TextView.class);
    target.dept_replay_tv = Utils.findRequiredViewAsType(source, R.id.dept_replay_tv, "field 'dept_replay_tv'", TextView.class);
    target.dotContainer = Utils.findRequiredViewAsType(source, R.id.dots_ll, "field 'dotContainer'", LinearLayout.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.sun_news_viewpager, "field 'pagerContainer'", LinearLayout.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.sun_title_sw, "field 'textSwitcher'", MarqueeView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sun_dept_sv, "field 'scrollView'", NestedScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sun_dept_new_1, "method 'onClick'");
    sunDeptNewView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession before calling
    // target.onClick, which then applies its own ClickTracker check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sun_dept_result_1, "method 'onClick'");
    sunDeptResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sun_find_logo, "method 'onClick'");
    sunFindLogoView = view;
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
    SunDeptFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on textSwitcher make late callbacks skip the view.
    target.sun_dept_rv1 = null;
    target.sun_dept_rv_left = null;
    target.sun_dept_rv_right = null;
    target.dept_year_tv = null;
    target.dept_replay_tv = null;
    target.dotContainer = null;
    target.pagerContainer = null;
    target.textSwitcher = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous classes' references to target.
    sunDeptNewView.setOnClickListener(null);
    sunDeptNewView = null;
    sunDeptResultView.setOnClickListener(null);
    sunDeptResultView = null;
    sunFindLogoView.setOnClickListener(null);
    sunFindLogoView = null;
  }
}
