/*
 * Binds the views of the R.layout.view_refresh_header_normal_new_newslist_v9 layout to typed
 * fields, so callers can use them directly without their own findViewById calls. Both inflate
 * methods create the view tree and hand its root to bind. bind can also be called on a root
 * inflated elsewhere. bind looks up sixteen required children by id in a fixed order and
 * constructs the object only when all of them are present; otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final and set once in the
 * private constructor, so one binding always refers to the views of one root.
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
 * Instances come only from bind, since the constructor is private; each holds the root and sixteen
 * child views.
 */
public final class ViewRefreshHeaderNormalNewNewslistV9Binding implements ViewBinding {
  /**
   * The view getRoot returns; bind casts its argument to RelativeLayout, so the layout's top
   * element must be a RelativeLayout.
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

  /**
   * Looked up under R.id.refresh_text; like every field here it is required, so the layout must
   * contain that id.
   */
  @NonNull
  public final TextView refreshText;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlLocationText;

  /**
   * A container typed as RelativeLayout, looked up under R.id.rl_refresh_header_chrysanthemum.
   */
  @NonNull
  public final RelativeLayout rlRefreshHeaderChrysanthemum;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchText;

  @NonNull
  public final RecyclerView rvDistrictClassify;

  @NonNull
  public final TextView tvCity;

  /**
   * Typed as a RelativeLayout despite its tv prefix, and bind looks it up with that type.
   */
  @NonNull
  public final RelativeLayout tvNormalRefreshHeaderLy;

  /**
   * A TextView found under R.id.tv_normal_refresh_header_status.
   */
  @NonNull
  public final TextView tvNormalRefreshHeaderStatus;

  @NonNull
  public final TextView tvSearch;

  /**
   * A custom view from the library's own view package, found by id like the other fields.
   */
  @NonNull
  public final DynamicWave2 wave;

  private ViewRefreshHeaderNormalNewNewslistV9Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivCityGuide,
      @NonNull ImageView ivLocation, @NonNull ImageView ivNormalRefreshHeaderChrysanthemum,
      @NonNull TextView refreshText, @NonNull RelativeLayout rlLocation,
      @NonNull RelativeLayout rlLocationText, @NonNull RelativeLayout rlRefreshHeaderChrysanthemum,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearchText,
      @NonNull RecyclerView rvDistrictClassify, @NonNull TextView tvCity,
      @NonNull RelativeLayout tvNormalRefreshHeaderLy, @NonNull TextView tvNormalRefreshHeaderStatus,
      @NonNull TextView tvSearch, @NonNull DynamicWave2 wave) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivCityGuide = ivCityGuide;
    this.ivLocation = ivLocation;
    this.ivNormalRefreshHeaderChrysanthemum = ivNormalRefreshHeaderChrysanthemum;
    this.refreshText = refreshText;
    this.rlLocation = rlLocation;
    this.rlLocationText = rlLocationText;
    this.rlRefreshHeaderChrysanthemum = rlRefreshHeaderChrysanthemum;
    this.rlSearch = rlSearch;
    this.rlSearchText = rlSearchText;
    this.rvDistrictClassify = rvDistrictClassify;
    this.tvCity = tvCity;
    this.tvNormalRefreshHeaderLy = tvNormalRefreshHeaderLy;
    this.tvNormalRefreshHeaderStatus = tvNormalRefreshHeaderStatus;
    this.tvSearch = tvSearch;
    this.wave = wave;
  }

  /**
   * Returns the view given to bind; after inflate that is the newly inflated root, attached to a
   * parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout attributes are not resolved against any container, and
   * the returned root is left detached.
   */
  @NonNull
  public static ViewRefreshHeaderNormalNewNewslistV9Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderNormalNewNewslistV9Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach: parent only supplies matching layout params. Adding
    // the view by hand below keeps the inflated root as the result, whereas an attaching inflate
    // would return the parent.
    View root = inflater.inflate(R.layout.view_refresh_header_normal_new_newslist_v9, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_city is missing, the first eleven lookups succeed, id stays at R.id.tv_city,
   * and the exception names that resource. No binding is returned in that case.
   */
  @NonNull
  public static ViewRefreshHeaderNormalNewNewslistV9Binding bind(@NonNull View rootView) {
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

      id = R.id.refresh_text;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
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

      id = R.id.rl_refresh_header_chrysanthemum;
      RelativeLayout rlRefreshHeaderChrysanthemum = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshHeaderChrysanthemum == null) {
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

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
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

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ViewRefreshHeaderNormalNewNewslistV9Binding((RelativeLayout) rootView, ivBackground,
          ivCityGuide, ivLocation, ivNormalRefreshHeaderChrysanthemum, refreshText, rlLocation,
          rlLocationText, rlRefreshHeaderChrysanthemum, rlSearch, rlSearchText, rvDistrictClassify,
          tvCity, tvNormalRefreshHeaderLy, tvNormalRefreshHeaderStatus, tvSearch, wave);
    }
    // id holds the first id whose lookup returned null, and getResourceName converts it to the
    // package:type/name string shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
