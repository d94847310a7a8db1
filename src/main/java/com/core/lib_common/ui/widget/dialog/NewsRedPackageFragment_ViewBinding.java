/*
 * Connects a NewsRedPackageFragment to its inflated layout. The constructor finds each required
 * view in source, stores it in the fragment's fields, and wires three views to receiveClick,
 * copyClick and close. Those three views are also kept here, so unbind can detach their listeners
 * after it clears the fragment's fields. Construct it once per inflated view and call unbind only
 * once.
 */
package com.core.lib_common.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.lib_common.R;

public class NewsRedPackageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the binding was already
   * cleared.
   */
  private NewsRedPackageFragment target;

  private View redAniLayView;
  private View redCopyView;
  private View redCloseView;

  @UiThread
  public NewsRedPackageFragment_ViewBinding(final NewsRedPackageFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is missing from source, and
    // the quoted text names the field or method in that error.
    target.redImg = Utils.findRequiredViewAsType(source, R.id.red_img, "field 'redImg'", ImageView.class);
    target.redInfo = Utils.findRequiredView(source, R.id.red_info, "field 'redInfo'");
    View view;
    view = Utils.findRequiredView(source, R.id.red_ani_lay, "field 'redAniLay' and method 'receiveClick'");
    target.redAniLay = view;
    redAniLayView = view;
    // The debouncing listener drops a tap that arrives before it re-enables on the next
    // main-thread pass, so a quick double tap calls receiveClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receiveClick();
      }
    });
    target.redRoot = Utils.findRequiredView(source, R.id.red_root, "field 'redRoot'");
    target.redCode = Utils.findRequiredViewAsType(source, R.id.red_code, "field 'redCode'", TextView.class);
    target.redTip = Utils.findRequiredViewAsType(source, R.id.red_tip, "field 'redTip'", TextView.class);
    // red_copy and red_close have no fragment field, only a handler, so this class holds the only
    // reference to them for unbind.
    view = Utils.findRequiredView(source, R.id.red_copy, "method 'copyClick'");
    redCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.red_close, "method 'close'");
    redCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRedPackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redImg = null;
    target.redInfo = null;
    target.redAniLay = null;
    target.redRoot = null;
    target.redCode = null;
    target.redTip = null;

    // Removing the listeners stops these views from calling back into a fragment that has been
    // unbound.
    redAniLayView.setOnClickListener(null);
    redAniLayView = null;
    redCopyView.setOnClickListener(null);
    redCopyView = null;
    redCloseView.setOnClickListener(null);
    redCloseView = null;
  }
}
