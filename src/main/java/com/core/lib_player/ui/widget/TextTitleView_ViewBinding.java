/*
 * Binds the title bar's title text and back image from its own views into its fields, and sets
 * both fields to null on unbind. Unbind works only once.
 */
package com.core.lib_player.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.lib_player.R;

public class TextTitleView_ViewBinding implements Unbinder {
  private TextTitleView target;

  @UiThread
  public TextTitleView_ViewBinding(TextTitleView target) {
    // The view itself is the search root for both ids.
    this(target, target);
  }

  @UiThread
  public TextTitleView_ViewBinding(TextTitleView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextTitleView target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
  }
}
