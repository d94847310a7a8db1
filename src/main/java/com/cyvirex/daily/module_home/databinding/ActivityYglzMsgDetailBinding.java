/*
 * Holds typed references to the fourteen child views of the activity_yglz_msg_detail tree, whose
 * root must be a LinearLayout. Both inflate methods build the tree from the layout resource and
 * pass its root to bind. bind looks up each child by id in a fixed order. It builds the binding
 * only when every lookup succeeds and otherwise throws, naming the first id it could not find.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvirex.daily.module_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds layout activity_yglz_msg_detail: a message of the board, its replies and comments, and the comment bar.
 */
public final class ActivityYglzMsgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvCurrentGov;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final RecyclerView rvGovReply;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView etInputComment;

  @NonNull
  public final TextView tvSubmitComment;

  private ActivityYglzMsgDetailBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refresh, @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvCurrentGov, @NonNull TextView tvContent, @NonNull RecyclerView rvPics, @NonNull FrameLayout loading, @NonNull RecyclerView rvGovReply, @NonNull TextView tvComment, @NonNull RecyclerView rvComment, @NonNull TextView etInputComment, @NonNull TextView tvSubmitComment) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvCurrentGov = tvCurrentGov;
    this.tvContent = tvContent;
    this.rvPics = rvPics;
    this.loading = loading;
    this.rvGovReply = rvGovReply;
    this.tvComment = tvComment;
    this.rvComment = rvComment;
    this.etInputComment = etInputComment;
    this.tvSubmitComment = tvSubmitComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYglzMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_width and layout_height are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYglzMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout's own root rather than
    // parent. A given parent still supplies the layout params the root is measured with.
    View root = inflater.inflate(R.layout.activity_yglz_msg_detail, parent, false);
    // Attaching by hand keeps root as the layout root in both cases; with attachToParent true, a
    // null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYglzMsgDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup; when a lookup fails, it keeps that id so the throw after the block
    // can name it.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw. Lookups run in layout order, so if both tv_title and tv_status are
    // absent, the message names tv_title.
    missingId: {
      id = R.id.refresh;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself. It returns null when rootView is not a ViewGroup, so bind then throws on this
      // first lookup.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_current_gov;
      TextView tvCurrentGov = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentGov == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.rv_pics;
      RecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
      if (rvPics == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_gov_reply;
      RecyclerView rvGovReply = ViewBindings.findChildViewById(rootView, id);
      if (rvGovReply == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.et_input_comment;
      TextView etInputComment = ViewBindings.findChildViewById(rootView, id);
      if (etInputComment == null) {
        break missingId;
      }

      id = R.id.tv_submit_comment;
      TextView tvSubmitComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitComment == null) {
        break missingId;
      }

      return new ActivityYglzMsgDetailBinding((LinearLayout) rootView, refresh, tvTitle, tvType, tvStatus, tvTime, tvCurrentGov, tvContent, rvPics, loading, rvGovReply, tvComment, rvComment, etInputComment, tvSubmitComment);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows
    // which view id the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
