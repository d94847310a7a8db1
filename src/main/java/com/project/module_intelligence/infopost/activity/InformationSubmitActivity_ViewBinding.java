/*
 * Binds InformationSubmitActivity's emoji toggle, reporter selector and emotion panel to their
 * fields by view id, and sets those fields to null on unbind.
 */
package com.project.module_intelligence.infopost.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.common.emoji.EmotionLayout;
import com.project.intelligence.R;

public class InformationSubmitActivity_ViewBinding implements Unbinder {
  private InformationSubmitActivity target;

  @UiThread
  public InformationSubmitActivity_ViewBinding(InformationSubmitActivity target) {
    // Without an explicit root, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationSubmitActivity_ViewBinding(InformationSubmitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails straight away if an id is absent or has the wrong type, rather
    // than leaving a null field.
    target.btnEmoji = Utils.findRequiredViewAsType(source, R.id.btn_emoji, "field 'btnEmoji'", CheckBox.class);
    target.btnJournalist = Utils.findRequiredViewAsType(source, R.id.btn_sel_journalist, "field 'btnJournalist'", TextView.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", EmotionLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationSubmitActivity target = this.target;
    // A second unbind throws, since the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEmoji = null;
    target.btnJournalist = null;
    target.emotionLayout = null;
  }
}
