/*
 * Fills the dialog's btnEmoji and emotionLayout fields from the view tree when constructed, and
 * sets them back to null on unbind. The single-argument constructor searches the dialog window's
 * decor view.
 */
package com.project.module_home.view;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.common.emoji.EmotionLayout;
import com.project.module_home.R;

/**
 * Binds the emoji toggle and the emoji panel of IPushCommentsDialog3 into its fields.
 */
public class IPushCommentsDialog3_ViewBinding implements Unbinder {
  private IPushCommentsDialog3 target;

  @UiThread
  public IPushCommentsDialog3_ViewBinding(IPushCommentsDialog3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IPushCommentsDialog3_ViewBinding(IPushCommentsDialog3 target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes this lookup throw with the field named in the
    // message.
    target.btnEmoji = Utils.findRequiredViewAsType(source, R.id.btn_emoji, "field 'btnEmoji'", CheckBox.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", EmotionLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IPushCommentsDialog3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above instead of
    // running twice.
    this.target = null;

    target.btnEmoji = null;
    target.emotionLayout = null;
  }
}
