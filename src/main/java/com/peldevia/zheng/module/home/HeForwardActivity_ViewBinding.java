/*
 * Binds the eight view fields of a HeForwardActivity, including the mode grid and the department
 * tag row, to views found by resource id, and nulls them in unbind. Binding from the activity
 * itself searches its decor view, so the layout has to be set first.
 */
package com.peldevia.zheng.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.view.MyGridView;

public class HeForwardActivity_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind, which is how a repeated unbind is detected and rejected with an
   * exception.
   */
  private HeForwardActivity target;

  @UiThread
  public HeForwardActivity_ViewBinding(HeForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeForwardActivity_ViewBinding(HeForwardActivity target, View source) {
    this.target = target;

    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    // The view under type_grid must be a MyGridView; a view of another class fails the type check.
    target.typeGrid = Utils.findRequiredViewAsType(source, R.id.type_grid, "field 'typeGrid'", MyGridView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.toSelRl = Utils.findRequiredViewAsType(source, R.id.to_sel_rl, "field 'toSelRl'", RelativeLayout.class);
    target.taglist = Utils.findRequiredViewAsType(source, R.id.taglist, "field 'taglist'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeForwardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the two lists must be kept in step
    // when views are added.
    target.backRl = null;
    target.title = null;
    target.rightTv = null;
    target.rightRl = null;
    target.typeGrid = null;
    target.arrow = null;
    target.toSelRl = null;
    target.taglist = null;
  }
}
