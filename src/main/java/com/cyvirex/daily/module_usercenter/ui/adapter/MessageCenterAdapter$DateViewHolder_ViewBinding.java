/*
 * Connects a DateViewHolder's time text and top margin view to its row layout and releases both on
 * unbind, which works once per binding.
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
 * Binds the date row's time text and its top margin.
 */
public class MessageCenterAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.DateViewHolder target;

  @UiThread
  public MessageCenterAdapter$DateViewHolder_ViewBinding(MessageCenterAdapter.DateViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The margin is bound as a plain View, so any view type under top_margin is accepted; only its
    // absence throws.
    target.mTopMargin = Utils.findRequiredView(source, R.id.top_margin, "field 'mTopMargin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind fail fast with
    // IllegalStateException.
    this.target = null;

    target.mTvTime = null;
    target.mTopMargin = null;
  }
}
