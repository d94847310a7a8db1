/*
 * Binds the activity's container field to the RelativeLayout with id container in its window's
 * decor view, and sets the field back to null on unbind. Unbind works only once.
 */
package com.core.lib_player.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.lib_player.R;

public class DailyFullScreenActivity_ViewBinding implements Unbinder {
  private DailyFullScreenActivity target;

  @UiThread
  public DailyFullScreenActivity_ViewBinding(DailyFullScreenActivity target) {
    // With no source view given, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyFullScreenActivity_ViewBinding(DailyFullScreenActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyFullScreenActivity target = this.target;
    // Target is set to null on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
