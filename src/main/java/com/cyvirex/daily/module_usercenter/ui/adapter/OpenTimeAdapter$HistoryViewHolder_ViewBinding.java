/*
 * Attaches an open-record row's three TextViews to the holder's fields in the constructor and
 * nulls them in unbind, which may run only once; mTitleName receives the tv_open_time view.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

/**
 * Binds the open-record row's time, type and duration views.
 */
public class OpenTimeAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private OpenTimeAdapter.HistoryViewHolder target;

  @UiThread
  public OpenTimeAdapter$HistoryViewHolder_ViewBinding(OpenTimeAdapter.HistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when source lacks the id or the view is not a TextView, and the message
    // names the field.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'mTitleName'", TextView.class);
    target.mOpenType = Utils.findRequiredViewAsType(source, R.id.tv_open_type, "field 'mOpenType'", TextView.class);
    target.mOpenDur = Utils.findRequiredViewAsType(source, R.id.tv_open_dur, "field 'mOpenDur'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenTimeAdapter.HistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call trips the check above.
    this.target = null;

    target.mTitleName = null;
    target.mOpenType = null;
    target.mOpenDur = null;
  }
}
