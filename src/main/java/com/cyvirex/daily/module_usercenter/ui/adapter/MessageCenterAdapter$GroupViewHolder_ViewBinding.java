/*
 * Attaches a message group row's time, type and title TextViews to the holder's fields, then
 * detaches them on unbind. The constructor looks each view up in source at once. unbind clears the
 * held target before nulling the fields, so it can run only once.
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
 * Binds the push group row's time, type and title.
 */
public class MessageCenterAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.GroupViewHolder target;

  @UiThread
  public MessageCenterAdapter$GroupViewHolder_ViewBinding(MessageCenterAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.GroupViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvType = null;
    target.mTvTitle = null;
  }
}
