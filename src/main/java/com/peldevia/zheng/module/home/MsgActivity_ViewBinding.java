/*
 * Connects MsgActivity's list, search and header fields to the views found by resource id under
 * one root view. back_rl and right_rl each get a debounced listener that calls onViewClicked with
 * the clicked view, so one activity method can branch on which header control was tapped. unbind
 * nulls every field and detaches both listeners, and a second call throws. A missing id, or a view
 * of the wrong class, throws during construction.
 */
package com.peldevia.zheng.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  /**
   * view7f08012b holds back_rl and view7f0801d0 holds right_rl, so unbind can detach their
   * listeners after the fields are nulled.
   */
  private View view7f08012b;

  private View view7f0801d0;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    // The lookup root is the window's decor view, so this constructor must run after the
    // activity's content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so that one instance is both cast into backRl and kept for its
    // listener. A missing back_rl throws with both the field and the method named.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view7f08012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can compare its id against back_rl and
        // right_rl to choose the action.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onViewClicked'");
    target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    view7f0801d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields only get views, not listeners, and each lookup throws if its id is missing or
    // holds another view class.
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.exitIv = Utils.findRequiredViewAsType(source, R.id.exit_iv, "field 'exitIv'", ImageView.class);
    target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mHomeRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity target = this.target;
    // A second unbind finds target already null and throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.title = null;
    target.rightRl = null;
    target.searchIv = null;
    target.etSearch = null;
    target.exitIv = null;
    target.mHomeRecyclerView = null;
    target.refreshLayout = null;
    target.rightTv = null;
    target.searchTv = null;

    // Both listeners capture target, so they are removed through the kept view references, because
    // the matching fields are already null here.
    view7f08012b.setOnClickListener(null);
    view7f08012b = null;
    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
  }
}
