/*
 * Binds the nine view fields of a ReporterChannelItemViewHolder, the plain journalist row, to
 * child views of a source view and clears them on unbind. Besides the avatar, name, flag and
 * reply-ratio views it shares with the active-journalist binding, it also wires the end-of-list
 * text and the tag flow layout. Each lookup goes through Utils.findRequiredViewAsType, so a layout
 * that lacks one of these ids, or holds a view of another class there, fails at construction.
 * unbind may run only once: it clears the stored holder first and throws if that is already null.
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
import com.project.common.view.cyflowlayoutlibrary.FlowLayout;
import com.project.module_home.R;

public class JournalistChannelAdapter$ReporterChannelItemViewHolder_ViewBinding implements Unbinder {
  private JournalistChannelAdapter.ReporterChannelItemViewHolder target;

  @UiThread
  public JournalistChannelAdapter$ReporterChannelItemViewHolder_ViewBinding(
      JournalistChannelAdapter.ReporterChannelItemViewHolder target, View source) {
    this.target = target;

    target.journalistImg = Utils.findRequiredViewAsType(source, R.id.journalist_img, "field 'journalistImg'", CircleImageView.class);
    target.ivJournalistFlag = Utils.findRequiredViewAsType(source, R.id.iv_journalist_flag, "field 'ivJournalistFlag'", ImageView.class);
    target.tvJournalistName = Utils.findRequiredViewAsType(source, R.id.tv_journalist_name, "field 'tvJournalistName'", TextView.class);
    target.ivJournalistSex = Utils.findRequiredViewAsType(source, R.id.iv_journalist_sex, "field 'ivJournalistSex'", ImageView.class);
    target.tvJournalistDes = Utils.findRequiredViewAsType(source, R.id.tv_journalist_des, "field 'tvJournalistDes'", TextView.class);
    target.tvReplyRatio = Utils.findRequiredViewAsType(source, R.id.tv_reply_ratio, "field 'tvReplyRatio'", TextView.class);
    // These are the two views the active-journalist binding lacks; the adapter sets both per row,
    // loadTv only on the last position and journalTagGrid from the label list.
    target.loadTv = Utils.findRequiredViewAsType(source, R.id.loadTv, "field 'loadTv'", TextView.class);
    target.journalTagGrid = Utils.findRequiredViewAsType(source, R.id.journal_tag_grid, "field 'journalTagGrid'", FlowLayout.class);
    target.llReplyRatio = Utils.findRequiredViewAsType(source, R.id.ll_reply_ratio, "field 'llReplyRatio'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalistChannelAdapter.ReporterChannelItemViewHolder target = this.target;
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.journalistImg = null;
    target.ivJournalistFlag = null;
    target.tvJournalistName = null;
    target.ivJournalistSex = null;
    target.tvJournalistDes = null;
    target.tvReplyRatio = null;
    target.loadTv = null;
    target.journalTagGrid = null;
    target.llReplyRatio = null;
  }
}
