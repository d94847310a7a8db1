/*
 * Binds the seven view fields of a ReporterChannelItem2ViewHolder to child views of a source view,
 * looked up by id, and later clears them. The constructor fills each field through
 * Utils.findRequiredViewAsType, which fails when an id has no view or the view has another class.
 * unbind then nulls those same fields and drops the holder reference. The constructor must run
 * first and unbind only once, because a second unbind finds the reference already null and throws.
 */
package com.project.module_home.journalist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.common.view.CircleImageView;
import com.project.module_home.R;

public class JournalistChannelAdapter$ReporterChannelItem2ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private JournalistChannelAdapter.ReporterChannelItem2ViewHolder target;

  @UiThread
  public JournalistChannelAdapter$ReporterChannelItem2ViewHolder_ViewBinding(
      JournalistChannelAdapter.ReporterChannelItem2ViewHolder target, View source) {
    this.target = target;

    target.journalistImg = Utils.findRequiredViewAsType(source, R.id.journalist_img, "field 'journalistImg'", CircleImageView.class);
    target.ivJournalistFlag = Utils.findRequiredViewAsType(source, R.id.iv_journalist_flag, "field 'ivJournalistFlag'", ImageView.class);
    target.tvJournalistName = Utils.findRequiredViewAsType(source, R.id.tv_journalist_name, "field 'tvJournalistName'", TextView.class);
    target.ivJournalistSex = Utils.findRequiredViewAsType(source, R.id.iv_journalist_sex, "field 'ivJournalistSex'", ImageView.class);
    target.tvJournalistDes = Utils.findRequiredViewAsType(source, R.id.tv_journalist_des, "field 'tvJournalistDes'", TextView.class);
    target.llReplyRatio = Utils.findRequiredViewAsType(source, R.id.ll_reply_ratio, "field 'llReplyRatio'", LinearLayout.class);
    target.tvReplyRatio = Utils.findRequiredViewAsType(source, R.id.tv_reply_ratio, "field 'tvReplyRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalistChannelAdapter.ReporterChannelItem2ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the guard above.
    this.target = null;

    target.journalistImg = null;
    target.ivJournalistFlag = null;
    target.tvJournalistName = null;
    target.ivJournalistSex = null;
    target.tvJournalistDes = null;
    target.llReplyRatio = null;
    target.tvReplyRatio = null;
  }
}
