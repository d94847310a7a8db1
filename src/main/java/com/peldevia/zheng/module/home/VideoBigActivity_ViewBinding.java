/*
 * Fills VideoBigActivity's view fields from its layout and routes taps on btn_register to the
 * activity's no-argument onViewClicked. The constructor looks up every view under one root and
 * keeps the button, so that unbind can clear the fields and detach the listener; unbind works once
 * per instance.
 */
package com.peldevia.zheng.module.home;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.cyvirex.module_sunny_manager.R;

public class VideoBigActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and the null value then marks the bindings as
   * cleared.
   */
  private VideoBigActivity target;

  private View btnRegisterView;

  @UiThread
  public VideoBigActivity_ViewBinding(VideoBigActivity target) {
    // Activity form: the lookup root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoBigActivity_ViewBinding(final VideoBigActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view has
    // another type, so a layout change fails here rather than at first use.
    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    // The debouncing listener drops further clicks until the current one has been handled and
    // clicks are re-enabled on a later main-loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoBigActivity target = this.target;
    // A second unbind call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.jzVideo = null;
    target.statusTv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.btnRegister = null;

    // Removing the listener stops the button from holding a reference to the activity.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
