/*
 * Binds the five view fields of ActiveJournalistChannelAdapter.ReporterChannelItemViewHolder to
 * views in its row layout, and releases them in unbind. It is the same pattern as the larger
 * holder's binding, minus the reply-ratio and loadTv views. Binding is done in the constructor;
 * unbind may run once.
 */
package com.project.module_home.journalist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.common.view.CircleImageView;
import com.project.module_home.R;

public class ActiveJournalistChannelAdapter$ReporterChannelItemViewHolder_ViewBinding implements Unbinder {
  private ActiveJournalistChannelAdapter.ReporterChannelItemViewHolder target;

  @UiThread
  public ActiveJournalistChannelAdapter$ReporterChannelItemViewHolder_ViewBinding(
      ActiveJournalistChannelAdapter.ReporterChannelItemViewHolder target, View source) {
    this.target = target;

    // Throws if source has no such id or the view is not a CircleImageView. The five ids are
    // required in the inflated item_journalist_view layout.
    target.journalistImg = Utils.findRequiredViewAsType(source, R.id.journalist_img, "field 'journalistImg'", CircleImageView.class);
    target.ivJournalistFlag = Utils.findRequiredViewAsType(source, R.id.iv_journalist_flag, "field 'ivJournalistFlag'", ImageView.class);
    target.tvJournalistName = Utils.findRequiredViewAsType(source, R.id.tv_journalist_name, "field 'tvJournalistName'", TextView.class);
    target.ivJournalistSex = Utils.findRequiredViewAsType(source, R.id.iv_journalist_sex, "field 'ivJournalistSex'", ImageView.class);
    target.tvJournalistDes = Utils.findRequiredViewAsType(source, R.id.tv_journalist_des, "field 'tvJournalistDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveJournalistChannelAdapter.ReporterChannelItemViewHolder target = this.target;
    // Guards against a double unbind: after the first call target is null, so this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.journalistImg = null;
    target.ivJournalistFlag = null;
    target.tvJournalistName = null;
    target.ivJournalistSex = null;
    target.tvJournalistDes = null;
  }
}
