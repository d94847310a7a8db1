/*
 * Binds twenty-eight views from a ShenDoActivity layout into the activity's fields and later
 * clears them. The constructor looks up each id under a root view. It casts most of them to their
 * widget type and stores two as plain View. unbind nulls the same fields. One binding instance
 * serves one target, and unbind can run only once; after it the instance holds no activity.
 */
package com.peldevia.zheng.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.view.MyGridView;

public class ShenDoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the binding as already cleared.
   */
  private ShenDoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every lookup fails.
   */
  @UiThread
  public ShenDoActivity_ViewBinding(ShenDoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenDoActivity_ViewBinding(ShenDoActivity target, View source) {
    // Fields are assigned in declaration order. If any id is missing or has an incompatible type,
    // the lookup throws IllegalStateException and the fields after it stay unassigned.
    this.target = target;

    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", EditText.class);
    target.toSelRl = Utils.findRequiredViewAsType(source, R.id.to_sel_rl, "field 'toSelRl'", RelativeLayout.class);
    target.flag2 = Utils.findRequiredViewAsType(source, R.id.flag2, "field 'flag2'", TextView.class);
    target.dayTv2 = Utils.findRequiredViewAsType(source, R.id.day_tv2, "field 'dayTv2'", EditText.class);
    target.toSelRl2 = Utils.findRequiredViewAsType(source, R.id.to_sel_rl2, "field 'toSelRl2'", RelativeLayout.class);
    target.flag3 = Utils.findRequiredViewAsType(source, R.id.flag3, "field 'flag3'", TextView.class);
    target.dayTv3 = Utils.findRequiredViewAsType(source, R.id.day_tv3, "field 'dayTv3'", EditText.class);
    target.toSelRl3 = Utils.findRequiredViewAsType(source, R.id.to_sel_rl3, "field 'toSelRl3'", RelativeLayout.class);
    target.flag4 = Utils.findRequiredViewAsType(source, R.id.flag4, "field 'flag4'", TextView.class);
    target.dayTv4 = Utils.findRequiredViewAsType(source, R.id.day_tv4, "field 'dayTv4'", EditText.class);
    target.toSelRl4 = Utils.findRequiredViewAsType(source, R.id.to_sel_rl4, "field 'toSelRl4'", RelativeLayout.class);
    // The five grid fields are cast to the project's MyGridView, so the layout must use that
    // class, or a subclass, for these ids.
    target.typeGrid = Utils.findRequiredViewAsType(source, R.id.type_grid, "field 'typeGrid'", MyGridView.class);
    target.xiaoGrid = Utils.findRequiredViewAsType(source, R.id.xiao_grid, "field 'xiaoGrid'", MyGridView.class);
    target.pingGrid = Utils.findRequiredViewAsType(source, R.id.ping_grid, "field 'pingGrid'", MyGridView.class);
    target.biaopingGrid = Utils.findRequiredViewAsType(source, R.id.biaoping_grid, "field 'biaopingGrid'", MyGridView.class);
    target.backGrid = Utils.findRequiredViewAsType(source, R.id.back_grid, "field 'backGrid'", MyGridView.class);
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    // leixingShowView and leixingFengShow are looked up without a cast, so any View type in the
    // layout is accepted for these two ids.
    target.leixingShowView = Utils.findRequiredView(source, R.id.leixing_show_view, "field 'leixingShowView'");
    target.leixingShowRl = Utils.findRequiredViewAsType(source, R.id.leixing_show_rl, "field 'leixingShowRl'", RelativeLayout.class);
    target.leixingFengShow = Utils.findRequiredView(source, R.id.leixing_feng_show, "field 'leixingFengShow'");
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", Switch.class);
    target.showInfoTv = Utils.findRequiredViewAsType(source, R.id.show_info_tv, "field 'showInfoTv'", TextView.class);
    target.openInfoLl = Utils.findRequiredViewAsType(source, R.id.open_info_ll, "field 'openInfoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenDoActivity target = this.target;
    // A second unbind call reaches this check and throws, because the first call nulls target
    // before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree. The list
    // mirrors the constructor's assignments one for one.
    target.backRl = null;
    target.title = null;
    target.rightTv = null;
    target.rightRl = null;
    target.flag = null;
    target.dayTv = null;
    target.toSelRl = null;
    target.flag2 = null;
    target.dayTv2 = null;
    target.toSelRl2 = null;
    target.flag3 = null;
    target.dayTv3 = null;
    target.toSelRl3 = null;
    target.flag4 = null;
    target.dayTv4 = null;
    target.toSelRl4 = null;
    target.typeGrid = null;
    target.xiaoGrid = null;
    target.pingGrid = null;
    target.biaopingGrid = null;
    target.backGrid = null;
    target.backLl = null;
    target.leixingShowView = null;
    target.leixingShowRl = null;
    target.leixingFengShow = null;
    target.sw = null;
    target.showInfoTv = null;
    target.openInfoLl = null;
  }
}
