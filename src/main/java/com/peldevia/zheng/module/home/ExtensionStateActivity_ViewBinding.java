/*
 * Wires the seven view fields of an ExtensionStateActivity to views found by resource id, and
 * clears them again in unbind. The one-argument constructor searches the activity's decor view and
 * the two-argument one searches any given root, so the layout must already be set when either
 * runs.
 */
package com.peldevia.zheng.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.view.MyGridView;

public class ExtensionStateActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can find the fields to clear; it is null after unbind, which makes a
   * second unbind throw.
   */
  private ExtensionStateActivity target;

  @UiThread
  public ExtensionStateActivity_ViewBinding(ExtensionStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionStateActivity_ViewBinding(ExtensionStateActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated class, or binding stops with an exception whose
    // message uses the quoted field description.
    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    target.typeGrid = Utils.findRequiredViewAsType(source, R.id.type_grid, "field 'typeGrid'", MyGridView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", EditText.class);
    target.resonTv = Utils.findRequiredViewAsType(source, R.id.reson_tv, "field 'resonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtensionStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.title = null;
    target.rightTv = null;
    target.rightRl = null;
    target.typeGrid = null;
    target.contentTv = null;
    target.resonTv = null;
  }
}
