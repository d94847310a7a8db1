/*
 * Holds typed references to the RelativeLayout root of layout view_refresh_header_normal_new and
 * six views inside it: two ImageViews, two RelativeLayouts, a TextView and a DynamicWave2. Callers
 * get an instance from inflate, which inflates and then binds, or from bind on an existing view.
 * bind checks each id in turn and returns only when all six are found; otherwise it throws a
 * NullPointerException carrying the resource name of the first one missing.
 */
package com.project.lib_bgarrefresh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.lib_bgarrefresh.BAG.view.DynamicWave2;
import com.project.lib_bgarrefresh.R;

public final class ViewRefreshHeaderNormalNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivNormalRefreshHeaderChrysanthemum;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout tvNormalRefreshHeaderLy;

  @NonNull
  public final TextView tvNormalRefreshHeaderStatus;

  /**
   * Typed with this library's DynamicWave2, so the view under R.id.wave must be that class or a
   * subclass.
   */
  @NonNull
  public final DynamicWave2 wave;

  private ViewRefreshHeaderNormalNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivNormalRefreshHeaderChrysanthemum,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout tvNormalRefreshHeaderLy,
      @NonNull TextView tvNormalRefreshHeaderStatus, @NonNull DynamicWave2 wave) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivNormalRefreshHeaderChrysanthemum = ivNormalRefreshHeaderChrysanthemum;
    this.rlSearch = rlSearch;
    this.tvNormalRefreshHeaderLy = tvNormalRefreshHeaderLy;
    this.tvNormalRefreshHeaderStatus = tvNormalRefreshHeaderStatus;
    this.wave = wave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshHeaderNormalNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderNormalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflate argument stays false so this call returns the inflated root for bind; the
    // parent, if any, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.view_refresh_header_normal_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeaderNormalNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The label lets each failed lookup jump past the constructor call straight to the error path
    // with id still set.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_normal_refresh_header_chrysanthemum;
      ImageView ivNormalRefreshHeaderChrysanthemum = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalRefreshHeaderChrysanthemum == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_normal_refresh_header_ly;
      RelativeLayout tvNormalRefreshHeaderLy = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRefreshHeaderLy == null) {
        break missingId;
      }

      id = R.id.tv_normal_refresh_header_status;
      TextView tvNormalRefreshHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRefreshHeaderStatus == null) {
        break missingId;
      }

      id = R.id.wave;
      DynamicWave2 wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException unless the layout root is a RelativeLayout.
      return new ViewRefreshHeaderNormalNewBinding((RelativeLayout) rootView, ivBackground,
          ivNormalRefreshHeaderChrysanthemum, rlSearch, tvNormalRefreshHeaderLy,
          tvNormalRefreshHeaderStatus, wave);
    }
    // For example, with R.id.rl_search absent, the first two lookups pass, the third breaks out,
    // and getResourceName turns that id into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
