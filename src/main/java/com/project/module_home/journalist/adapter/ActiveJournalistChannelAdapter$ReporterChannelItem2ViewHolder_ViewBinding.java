/*
 * Binds the eight view fields of ActiveJournalistChannelAdapter.ReporterChannelItem2ViewHolder to
 * views in its row layout, and later releases them. The constructor looks up each id under the
 * source view and assigns it straight into the holder. unbind clears this binding's reference
 * first and then nulls the same fields, so the holder no longer holds the views.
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

public class ActiveJournalistChannelAdapter$ReporterChannelItem2ViewHolder_ViewBinding implements Unbinder {
  private ActiveJournalistChannelAdapter.ReporterChannelItem2ViewHolder target;

  @UiThread
  public ActiveJournalistChannelAdapter$ReporterChannelItem2ViewHolder_ViewBinding(
      ActiveJournalistChannelAdapter.ReporterChannelItem2ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type. The
    // layout given to this holder must therefore contain all eight ids, loadTv included.
    target.journalistImg = Utils.findRequiredViewAsType(source, R.id.journalist_img, "field 'journalistImg'", CircleImageView.class);
    target.ivJournalistFlag = Utils.findRequiredViewAsType(source, R.id.iv_journalist_flag, "field 'ivJournalistFlag'", ImageView.class);
    target.tvJournalistName = Utils.findRequiredViewAsType(source, R.id.tv_journalist_name, "field 'tvJournalistName'", TextView.class);
    target.ivJournalistSex = Utils.findRequiredViewAsType(source, R.id.iv_journalist_sex, "field 'ivJournalistSex'", ImageView.class);
    target.tvJournalistDes = Utils.findRequiredViewAsType(source, R.id.tv_journalist_des, "field 'tvJournalistDes'", TextView.class);
    target.llReplyRatio = Utils.findRequiredViewAsType(source, R.id.ll_reply_ratio, "field 'llReplyRatio'", LinearLayout.class);
    target.tvReplyRatio = Utils.findRequiredViewAsType(source, R.id.tv_reply_ratio, "field 'tvReplyRatio'", TextView.class);
    target.loadTv = Utils.findRequiredViewAsType(source, R.id.loadTv, "field 'loadTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveJournalistChannelAdapter.ReporterChannelItem2ViewHolder target = this.target;
    // A second unbind throws here rather than doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated call fails at the check
    // above.
    this.target = null;

    target.journalistImg = null;
    target.ivJournalistFlag = null;
    target.tvJournalistName = null;
    target.ivJournalistSex = null;
    target.tvJournalistDes = null;
    target.llReplyRatio = null;
    target.tvReplyRatio = null;
    target.loadTv = null;
  }
}
