/*
 * Binds the seven views TurnActivity declares, looking up each id under a root view and casting it
 * to its field type, and nulls them again in unbind. unbind works once; a second call throws,
 * because the target reference is cleared first.
 */
package com.peldevia.zheng.module.home;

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

public class TurnActivity_ViewBinding implements Unbinder {
  private TurnActivity target;

  @UiThread
  public TurnActivity_ViewBinding(TurnActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnActivity_ViewBinding(TurnActivity target, View source) {
    this.target = target;

    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    target.toSelRl = Utils.findRequiredViewAsType(source, R.id.to_sel_rl, "field 'toSelRl'", RelativeLayout.class);
    // The recycler view and refresh layout must be these library classes or subclasses of them;
    // otherwise the lookup throws IllegalStateException.
    target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mHomeRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.title = null;
    target.rightTv = null;
    target.rightRl = null;
    target.toSelRl = null;
    target.mHomeRecyclerView = null;
    target.refreshLayout = null;
  }
}
