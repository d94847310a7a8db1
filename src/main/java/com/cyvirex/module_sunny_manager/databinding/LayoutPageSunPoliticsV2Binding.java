/*
 * Binds the main page layout and holds its parts as final typed fields: a refresh container around
 * a vertical recycler list, a top bar with logo, profile and search views, and floating buttons.
 * Both inflate overloads inflate the page without attaching it, optionally add it to the parent,
 * and pass the root to bind. bind resolves every child by ID in a fixed order before it builds the
 * holder. The root view is stored twice, as rootView and as sunPoliticsLay, and both refer to one
 * RelativeLayout.
 */
package com.cyvirex.module_sunny_manager.databinding;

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

import com.core.lib_common.ui.widget.recyclerview.VerticalRecyclerView;
import com.cyvirex.module_sunny_manager.R;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;

public final class LayoutPageSunPoliticsV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGARefreshLayout bgaRecyclerRefresh;

  @NonNull
  public final View sunBg;

  @NonNull
  public final ImageView sunFloatAddBtn;

  @NonNull
  public final RelativeLayout sunFloatLay;

  @NonNull
  public final ImageView sunFloatMineBtn;

  /**
   * bind does not look this up by ID: it fills the field with the root view cast to
   * RelativeLayout, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout sunPoliticsLay;

  @NonNull
  public final VerticalRecyclerView sunRvMain;

  @NonNull
  public final ImageView sunTopLogo;

  @NonNull
  public final ImageView sunTopMy;

  @NonNull
  public final RelativeLayout sunTopSearchLay;

  @NonNull
  public final TextView sunTopSearchTv;

  @NonNull
  public final ImageView yglzAi;

  private LayoutPageSunPoliticsV2Binding(@NonNull RelativeLayout rootView,
      @NonNull BGARefreshLayout bgaRecyclerRefresh, @NonNull View sunBg,
      @NonNull ImageView sunFloatAddBtn, @NonNull RelativeLayout sunFloatLay,
      @NonNull ImageView sunFloatMineBtn, @NonNull RelativeLayout sunPoliticsLay,
      @NonNull VerticalRecyclerView sunRvMain, @NonNull ImageView sunTopLogo,
      @NonNull ImageView sunTopMy, @NonNull RelativeLayout sunTopSearchLay,
      @NonNull TextView sunTopSearchTv, @NonNull ImageView yglzAi) {
    this.rootView = rootView;
    this.bgaRecyclerRefresh = bgaRecyclerRefresh;
    this.sunBg = sunBg;
    this.sunFloatAddBtn = sunFloatAddBtn;
    this.sunFloatLay = sunFloatLay;
    this.sunFloatMineBtn = sunFloatMineBtn;
    this.sunPoliticsLay = sunPoliticsLay;
    this.sunRvMain = sunRvMain;
    this.sunTopLogo = sunTopLogo;
    this.sunTopMy = sunTopMy;
    this.sunTopSearchLay = sunTopSearchLay;
    this.sunTopSearchTv = sunTopSearchTv;
    this.yglzAi = yglzAi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageSunPoliticsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params derived from a container, and it
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageSunPoliticsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false, so inflate returns this layout's own root and bind always
    // receives it. If the inflater attached the view here, it would return the parent instead.
    View root = inflater.inflate(R.layout.layout_page_sun_politics_v2, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, so a true flag with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageSunPoliticsV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step overwrites id before searching, so after a break id holds the first missing ID in
    // this order. For example, if sun_bg and yglz_ai are both absent, only sun_bg is reported
    // because it is checked first.
    missingId: {
      id = R.id.bga_recycler_refresh;
      BGARefreshLayout bgaRecyclerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bgaRecyclerRefresh == null) {
        break missingId;
      }

      id = R.id.sun_bg;
      View sunBg = ViewBindings.findChildViewById(rootView, id);
      if (sunBg == null) {
        break missingId;
      }

      id = R.id.sun_float_add_btn;
      ImageView sunFloatAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (sunFloatAddBtn == null) {
        break missingId;
      }

      id = R.id.sun_float_lay;
      RelativeLayout sunFloatLay = ViewBindings.findChildViewById(rootView, id);
      if (sunFloatLay == null) {
        break missingId;
      }

      id = R.id.sun_float_mine_btn;
      ImageView sunFloatMineBtn = ViewBindings.findChildViewById(rootView, id);
      if (sunFloatMineBtn == null) {
        break missingId;
      }

      // The root is taken as sunPoliticsLay without a lookup, so this step cannot fail on a
      // missing view. A root of another type throws ClassCastException here instead.
      RelativeLayout sunPoliticsLay = (RelativeLayout) rootView;

      id = R.id.sun_rv_main;
      VerticalRecyclerView sunRvMain = ViewBindings.findChildViewById(rootView, id);
      if (sunRvMain == null) {
        break missingId;
      }

      id = R.id.sun_top_logo;
      ImageView sunTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (sunTopLogo == null) {
        break missingId;
      }

      id = R.id.sun_top_my;
      ImageView sunTopMy = ViewBindings.findChildViewById(rootView, id);
      if (sunTopMy == null) {
        break missingId;
      }

      id = R.id.sun_top_search_lay;
      RelativeLayout sunTopSearchLay = ViewBindings.findChildViewById(rootView, id);
      if (sunTopSearchLay == null) {
        break missingId;
      }

      id = R.id.sun_top_search_tv;
      TextView sunTopSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (sunTopSearchTv == null) {
        break missingId;
      }

      id = R.id.yglz_ai;
      ImageView yglzAi = ViewBindings.findChildViewById(rootView, id);
      if (yglzAi == null) {
        break missingId;
      }

      return new LayoutPageSunPoliticsV2Binding((RelativeLayout) rootView, bgaRecyclerRefresh,
          sunBg, sunFloatAddBtn, sunFloatLay, sunFloatMineBtn, sunPoliticsLay, sunRvMain,
          sunTopLogo, sunTopMy, sunTopSearchLay, sunTopSearchTv, yglzAi);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // full resource name for the message, and it throws if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
