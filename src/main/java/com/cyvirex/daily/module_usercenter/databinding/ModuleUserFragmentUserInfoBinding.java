/*
 * Binds the user info fragment layout: a ConstraintLayout root, exposed both through getRoot and
 * as userInfoLoginContainer, plus eleven child views that bind finds by ID and keeps in final
 * fields. bind checks the children in a fixed order and stops at the first absent ID, so an
 * instance exists only with all twelve public fields set. The two inflate overloads differ only in
 * whether a parent supplies layout params and receives the view.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_usercenter.R;
import com.selrovel.core.ui.widget.CircleImageView;

public final class ModuleUserFragmentUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLogined;

  @NonNull
  public final ConstraintLayout clUnlogin;

  @NonNull
  public final ConstraintLayout clUserinfo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final ImageView scanView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final CircleImageView userInfoImage;

  /**
   * The same object as rootView; it is never looked up, so it cannot be the cause of a missing-ID
   * error.
   */
  @NonNull
  public final ConstraintLayout userInfoLoginContainer;

  @NonNull
  public final TextView userInfoName;

  @NonNull
  public final ImageView userInfoNameEdit;

  @NonNull
  public final TextView userInfoScore;

  /**
   * Several parameters share a type, such as the three ConstraintLayout children, so swapped
   * arguments still compile; the call in bind must pass them in this exact order.
   */
  private ModuleUserFragmentUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLogined, @NonNull ConstraintLayout clUnlogin,
      @NonNull ConstraintLayout clUserinfo, @NonNull ImageView ivBg,
      @NonNull RelativeLayout rlEdit, @NonNull ImageView scanView, @NonNull TextView tvLogin,
      @NonNull CircleImageView userInfoImage,
      @NonNull ConstraintLayout userInfoLoginContainer, @NonNull TextView userInfoName,
      @NonNull ImageView userInfoNameEdit, @NonNull TextView userInfoScore) {
    this.rootView = rootView;
    this.clLogined = clLogined;
    this.clUnlogin = clUnlogin;
    this.clUserinfo = clUserinfo;
    this.ivBg = ivBg;
    this.rlEdit = rlEdit;
    this.scanView = scanView;
    this.tvLogin = tvLogin;
    this.userInfoImage = userInfoImage;
    this.userInfoLoginContainer = userInfoLoginContainer;
    this.userInfoName = userInfoName;
    this.userInfoNameEdit = userInfoNameEdit;
    this.userInfoScore = userInfoScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false a non-null parent only supplies layout params; with true, the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.module_user_fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserFragmentUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // cl_logined is checked first, so it is the ID reported whenever it is among the missing
      // ones.
      id = R.id.cl_logined;
      ConstraintLayout clLogined = ViewBindings.findChildViewById(rootView, id);
      if (clLogined == null) {
        break missingId;
      }

      id = R.id.cl_unlogin;
      ConstraintLayout clUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (clUnlogin == null) {
        break missingId;
      }

      id = R.id.cl_userinfo;
      ConstraintLayout clUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserinfo == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Example: if rl_edit and tv_login are both absent, the block exits here and the error names
      // rl_edit, leaving tv_login unreported until the layout is corrected and bound again.
      id = R.id.rl_edit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ImageView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.user_info_image;
      // The layout must use com.selrovel.core's CircleImageView here, or the assignment throws
      // ClassCastException.
      CircleImageView userInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImage == null) {
        break missingId;
      }

      // Taken from rootView without a lookup; if the root is not a ConstraintLayout, this cast
      // throws ClassCastException before the final constructor call.
      ConstraintLayout userInfoLoginContainer = (ConstraintLayout) rootView;

      id = R.id.user_info_name;
      TextView userInfoName = ViewBindings.findChildViewById(rootView, id);
      if (userInfoName == null) {
        break missingId;
      }

      id = R.id.user_info_name_edit;
      ImageView userInfoNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNameEdit == null) {
        break missingId;
      }

      id = R.id.user_info_score;
      TextView userInfoScore = ViewBindings.findChildViewById(rootView, id);
      if (userInfoScore == null) {
        break missingId;
      }

      // rootView and userInfoLoginContainer receive the same object, so the root is passed twice.
      return new ModuleUserFragmentUserInfoBinding((ConstraintLayout) rootView, clLogined, clUnlogin,
          clUserinfo, ivBg, rlEdit, scanView, tvLogin, userInfoImage, userInfoLoginContainer,
          userInfoName, userInfoNameEdit, userInfoScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in package:id/name form,
    // for the ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
