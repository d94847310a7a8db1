/*
 * Fills each view field of an EditMessageActivity from its layout and clears them again on unbind.
 * The one-argument constructor uses the activity's decor view as the search root. The two-argument
 * constructor looks up eight views by id; each one is required and cast to the field's declared
 * type. No click handlers are attached here, because the activity sets its own in initView, so
 * unbind only has fields to reset.
 */
package com.peldevia.zheng.module.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;

public class EditMessageActivity_ViewBinding implements Unbinder {
  private EditMessageActivity target;

  @UiThread
  public EditMessageActivity_ViewBinding(EditMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMessageActivity_ViewBinding(EditMessageActivity target, View source) {
    this.target = target;

    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.btnPing = Utils.findRequiredViewAsType(source, R.id.btn_ping, "field 'btnPing'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMessageActivity target = this.target;
    // Guards against a second unbind on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.title = null;
    target.rightTv = null;
    target.rightRl = null;
    target.titleEt = null;
    target.contentEt = null;
    target.addressTv = null;
    target.btnPing = null;
  }
}
