/*
 * Binds the views of the R.layout.view_refresh_header_normal_new_newslist layout to typed fields,
 * so callers reach them without their own findViewById calls. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up each required child by id in a fixed order and builds the object
 * only once all thirteen are found; otherwise it throws, naming the first id it could not find.
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * views of a single root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.lib_bgarrefresh.BAG.view.DynamicWave2;
import com.project.lib_bgarrefresh.R;

/**
 * Instances come only from bind, since the constructor is private, and each holds the root plus
 * thirteen child views.
 */
public final class ViewRefreshHeaderNormalNewNewslistBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind casts the view it is given to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCityGuide;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNormalRefreshHeaderChrysanthemum;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlLocationText;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchText;

  @NonNull
  public final RecyclerView rvDistrictClassify;

  @NonNull
  public final TextView tvLocation1;

  /**
   * Typed as a RelativeLayout despite its tv prefix, and bind looks it up with that type.
   */
  @NonNull
  public final RelativeLayout tvNormalRefreshHeaderLy;

  @NonNull
  public final TextView tvSearch;

  /**
   * A custom view from the library's own view package, found by id like the others.
   */
  @NonNull
  public final DynamicWave2 wave;

  private ViewRefreshHeaderNormalNewNewslistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivCityGuide,
      @NonNull ImageView ivLocation, @NonNull ImageView ivNormalRefreshHeaderChrysanthemum,
      @NonNull RelativeLayout rlLocation, @NonNull RelativeLayout rlLocationText,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearchText,
      @NonNull RecyclerView rvDistrictClassify, @NonNull TextView tvLocation1,
      @NonNull RelativeLayout tvNormalRefreshHeaderLy, @NonNull TextView tvSearch,
      @NonNull DynamicWave2 wave) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivCityGuide = ivCityGuide;
    this.ivLocation = ivLocation;
    this.ivNormalRefreshHeaderChrysanthemum = ivNormalRefreshHeaderChrysanthemum;
    this.rlLocation = rlLocation;
    this.rlLocationText = rlLocationText;
    this.rlSearch = rlSearch;
    this.rlSearchText = rlSearchText;
    this.rvDistrictClassify = rvDistrictClassify;
    this.tvLocation1 = tvLocation1;
    this.tvNormalRefreshHeaderLy = tvNormalRefreshHeaderLy;
    this.tvSearch = tvSearch;
    this.wave = wave;
  }

  /**
   * Returns the view passed to bind; after inflate that is the newly inflated root, attached to a
   * parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container and the
   * view stays detached.
   */
  @NonNull
  public static ViewRefreshHeaderNormalNewNewslistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderNormalNewNewslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: parent is passed only so matching layout params are
    // built. Attaching by hand below keeps the returned view the layout root rather than the
    // parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.view_refresh_header_normal_new_newslist, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if rl_search is absent, the first six lookups succeed, id is left at R.id.rl_search,
   * and the thrown message names that resource.
   */
  @NonNull
  public static ViewRefreshHeaderNormalNewNewslistBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_city_guide;
      ImageView ivCityGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivCityGuide == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_normal_refresh_header_chrysanthemum;
      ImageView ivNormalRefreshHeaderChrysanthemum = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalRefreshHeaderChrysanthemum == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_location_text;
      RelativeLayout rlLocationText = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationText == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_text;
      RelativeLayout rlSearchText = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchText == null) {
        break missingId;
      }

      id = R.id.rv_district_classify;
      RecyclerView rvDistrictClassify = ViewBindings.findChildViewById(rootView, id);
      if (rvDistrictClassify == null) {
        break missingId;
      }

      id = R.id.tv_location1;
      TextView tvLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation1 == null) {
        break missingId;
      }

      id = R.id.tv_normal_refresh_header_ly;
      RelativeLayout tvNormalRefreshHeaderLy = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRefreshHeaderLy == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.wave;
      DynamicWave2 wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ViewRefreshHeaderNormalNewNewslistBinding((RelativeLayout) rootView, ivBackground,
          ivCityGuide, ivLocation, ivNormalRefreshHeaderChrysanthemum, rlLocation, rlLocationText,
          rlSearch, rlSearchText, rvDistrictClassify, tvLocation1, tvNormalRefreshHeaderLy,
          tvSearch, wave);
    }
    // id still holds the first id whose lookup returned null, and getResourceName turns it into
    // the package:type/name string shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
