/*
 * Wires SelCityActivity's annotated view fields to the views in its layout and clears them again
 * on unbind. The one-argument constructor binds against the activity's window decor view, so the
 * content view must be set before binding. Each required lookup throws if the id is missing or the
 * view has the wrong type, and names the quoted field in the message.
 */
package com.peldevia.zheng.module.publish;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelCityActivity_ViewBinding implements Unbinder {
  private SelCityActivity target;

  @UiThread
  public SelCityActivity_ViewBinding(SelCityActivity target) {
    // Uses the whole window as the search root, so every id must be found somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelCityActivity_ViewBinding(SelCityActivity target, View source) {
    this.target = target;

    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelCityActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.title = null;
    target.rightRl = null;
    target.homeRecyclerView = null;
    target.refreshLayout = null;
  }
}
