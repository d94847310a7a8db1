/*
 * Binds the layout_yglz_gov_reply_detail tree: a LinearLayout root with seven children found by
 * id, among them a nested LinearLayout and a YglzStarBar. inflate builds the tree detached, adds
 * it to parent on request, and calls bind. bind resolves the ids in a fixed order and throws a
 * NullPointerException with the first missing id's resource name, so a returned binding always has
 * all seven views.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.widget.YglzStarBar;

/**
 * Binds layout layout_yglz_gov_reply_detail: a department's reply to a message, with its star rating.
 */
public final class LayoutYglzGovReplyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout distinct from rootView: it is found by id among the root's descendants
   * and is never the root itself.
   */
  @NonNull
  public final LinearLayout clGovReply;

  @NonNull
  public final TextView tvGovName;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final YglzStarBar starbar;

  @NonNull
  public final TextView tvReadyStar;

  @NonNull
  public final TextView tvScoreConfirm;

  /**
   * Reachable only from bind, after all seven lookups have succeeded.
   */
  private LayoutYglzGovReplyDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clGovReply, @NonNull TextView tvGovName, @NonNull TextView tvReplyContent, @NonNull TextView tvReplyTime, @NonNull YglzStarBar starbar, @NonNull TextView tvReadyStar, @NonNull TextView tvScoreConfirm) {
    this.rootView = rootView;
    this.clGovReply = clGovReply;
    this.tvGovName = tvGovName;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
    this.starbar = starbar;
    this.tvReadyStar = tvReadyStar;
    this.tvScoreConfirm = tvScoreConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYglzGovReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYglzGovReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects; parent,
    // when given, provides layout params.
    View root = inflater.inflate(R.layout.layout_yglz_gov_reply_detail, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYglzGovReplyDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks from this block with id still set to it; since the
    // seven lookups run in sequence, the earliest missing one is reported.
    missingId: {
      id = R.id.cl_gov_reply;
      LinearLayout clGovReply = ViewBindings.findChildViewById(rootView, id);
      if (clGovReply == null) {
        break missingId;
      }

      id = R.id.tv_gov_name;
      TextView tvGovName = ViewBindings.findChildViewById(rootView, id);
      if (tvGovName == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.starbar;
      // The generic lookup result is cast to YglzStarBar at this assignment, so another view class
      // under starbar fails with ClassCastException rather than a missing-id error.
      YglzStarBar starbar = ViewBindings.findChildViewById(rootView, id);
      if (starbar == null) {
        break missingId;
      }

      id = R.id.tv_ready_star;
      TextView tvReadyStar = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyStar == null) {
        break missingId;
      }

      id = R.id.tv_score_confirm;
      TextView tvScoreConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreConfirm == null) {
        break missingId;
      }

      return new LayoutYglzGovReplyDetailBinding((LinearLayout) rootView, clGovReply, tvGovName, tvReplyContent, tvReplyTime, starbar, tvReadyStar, tvScoreConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached after a break; the message carries the resource name of the id that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
