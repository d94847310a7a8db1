/*
 * Binds VideoActivity's six views and wires the register button to onViewClicked, then undoes both
 * in unbind. The button is held twice: as a typed field on the activity and as view1429 here. This
 * lets the listener still be detached after the activity's field is nulled.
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

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View view1429;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // The button is looked up once as a plain View, then cast. The message names both the field
    // and the click method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view1429 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs again, so a
    // burst of taps inside one frame calls onViewClicked once.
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
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.jzVideo = null;
    target.statusTv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.btnRegister = null;

    // Clearing the listener breaks the anonymous class's hold on the activity, which it captured
    // as the final target parameter.
    view1429.setOnClickListener(null);
    view1429 = null;
  }
}
