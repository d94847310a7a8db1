/*
 * Finds ZanView's two ImageViews inside a source view and stores them in its fields. unbind clears
 * them and the stored target, so a second unbind throws.
 */
package com.core.lib_common.ui.widget.zanview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.lib_common.R;

/**
 * Binds ZanView's two icons (not liked, liked) by id; unbind() clears them and may run only once.
 */
public class ZanView_ViewBinding implements Unbinder {
  private ZanView target;

  @UiThread
  public ZanView_ViewBinding(ZanView target) {
    // A ZanView binds against its own child views.
    this(target, target);
  }

  @UiThread
  public ZanView_ViewBinding(ZanView target, View source) {
    this.target = target;

    // Throws if the id is missing or not an ImageView; the quoted field name is used in that
    // error.
    target.ivNotPrise = Utils.findRequiredViewAsType(source, R.id.iv_not_prise, "field 'ivNotPrise'", ImageView.class);
    target.ivPrise = Utils.findRequiredViewAsType(source, R.id.iv_prise, "field 'ivPrise'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZanView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.ivNotPrise = null;
    target.ivPrise = null;
  }
}
