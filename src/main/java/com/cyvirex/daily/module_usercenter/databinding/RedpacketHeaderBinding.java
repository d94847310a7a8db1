/*
 * Inflates or wraps redpacket_header and exposes its ConstraintLayout root with the banner image
 * and the account text. Both inflate overloads run through bind, which finds iv_banner and then
 * tv_account. It builds the holder only when both exist, and the holder has no state beyond these
 * final references.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_usercenter.R;

/**
 * Holds the views of redpacket_header: the banner and the reward-account link.
 */
public final class RedpacketHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvAccount;

  /**
   * Private so the only way to get a holder is through bind's checked lookups.
   */
  private RedpacketHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBanner,
      @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedpacketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedpacketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent after a detached inflate makes the returned root the header itself rather
    // than parent.
    View root = inflater.inflate(R.layout.redpacket_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedpacketHeaderBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing ID is reported.
    int id;
    // If iv_banner is missing the block exits before tv_account is looked up, so id names the
    // first absent view, not every absent one.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new RedpacketHeaderBinding((ConstraintLayout) rootView, ivBanner, tvAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
