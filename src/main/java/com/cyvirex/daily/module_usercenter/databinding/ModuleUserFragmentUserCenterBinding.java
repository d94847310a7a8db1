/*
 * Binds the user center fragment layout: a FrameLayout root holding a rounded image, a
 * CompatScrollView and a FrameLayout container, each found once and kept in a final field. Callers
 * inflate or bind, then reach the children through the fields and the root through getRoot; bind
 * throws when any of the three IDs is absent.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.common.view.roundedimage.RoundedImageView;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.widget.CompatScrollView;

public final class ModuleUserFragmentUserCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView centerNeican;

  @NonNull
  public final CompatScrollView scroll;

  @NonNull
  public final FrameLayout userCenterUserInfoContainer;

  private ModuleUserFragmentUserCenterBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView centerNeican, @NonNull CompatScrollView scroll,
      @NonNull FrameLayout userCenterUserInfoContainer) {
    this.rootView = rootView;
    this.centerNeican = centerNeican;
    this.scroll = scroll;
    this.userCenterUserInfoContainer = userCenterUserInfoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards gives the root layout params from the
    // parent while leaving the attach decision to the caller; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_user_fragment_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserFragmentUserCenterBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.center_neican;
      RoundedImageView centerNeican = ViewBindings.findChildViewById(rootView, id);
      if (centerNeican == null) {
        break missingId;
      }

      id = R.id.scroll;
      // findChildViewById is generic, so the declared type is checked at this assignment; a scroll
      // view of another class throws ClassCastException rather than a missing-ID error.
      CompatScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.user_center_user_info_container;
      FrameLayout userCenterUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userCenterUserInfoContainer == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so the constructor never sees null.
      return new ModuleUserFragmentUserCenterBinding((FrameLayout) rootView, centerNeican, scroll,
          userCenterUserInfoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
