/*
 * Holds typed references to the RelativeLayout root of layout view_refresh_header_normal_new2 and
 * six views inside it, including a DynamicWave2 from this library. Both inflate overloads funnel
 * into bind, which resolves the six ids in order and either builds the binding with all of them or
 * throws a NullPointerException naming the first one missing. Its fields and lookups match those
 * of ViewRefreshHeaderNormalNewBinding; only the inflated layout resource differs.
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

public final class ViewRefreshHeaderNormalNew2Binding implements ViewBinding {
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

  @NonNull
  public final DynamicWave2 wave;

  private ViewRefreshHeaderNormalNew2Binding(@NonNull RelativeLayout rootView,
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
  public static ViewRefreshHeaderNormalNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container sets the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderNormalNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_refresh_header_normal_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeaderNormalNew2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block, leaving id set to that view's resource id
    // and skipping the lookups after it.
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
      // The generic lookup casts to DynamicWave2 on assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      DynamicWave2 wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      return new ViewRefreshHeaderNormalNew2Binding((RelativeLayout) rootView, ivBackground,
          ivNormalRefreshHeaderChrysanthemum, rlSearch, tvNormalRefreshHeaderLy,
          tvNormalRefreshHeaderStatus, wave);
    }
    // For example, if only R.id.wave is absent, five lookups succeed, the sixth breaks out and the
    // message names the wave id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
