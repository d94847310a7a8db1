/*
 * Looks up the widget's avatar image, subscribe text and column-name text by id inside the widget
 * itself and stores them in its fields. Unbind sets all three to null, so the widget no longer
 * holds the views.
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

public class ColumnPlayerWidget_ViewBinding implements Unbinder {
  private ColumnPlayerWidget target;

  @UiThread
  public ColumnPlayerWidget_ViewBinding(ColumnPlayerWidget target) {
    // The widget is its own source view, so all three ids must be in the layout it has inflated.
    this(target, target);
  }

  @UiThread
  public ColumnPlayerWidget_ViewBinding(ColumnPlayerWidget target, View source) {
    this.target = target;

    target.ivColumnAvatar = Utils.findRequiredViewAsType(source, R.id.iv_column_avatar, "field 'ivColumnAvatar'", ImageView.class);
    target.ivSubscribe = Utils.findRequiredViewAsType(source, R.id.iv_subscribe, "field 'ivSubscribe'", TextView.class);
    target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnPlayerWidget target = this.target;
    // Target is set to null here, so any later unbind throws rather than touching the widget
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivColumnAvatar = null;
    target.ivSubscribe = null;
    target.tvColumnName = null;
  }
}
