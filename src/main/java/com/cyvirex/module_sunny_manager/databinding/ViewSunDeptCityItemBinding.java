/*
 * Wraps the view_sun_dept_city_item layout: a RelativeLayout root, exposed both through getRoot
 * and as sumDeptItemLay, holding the sunDeptCity text and the sunDeptCityIv image. bind checks the
 * two children in that order and throws at the first one missing.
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

import com.cyvirex.module_sunny_manager.R;

public final class ViewSunDeptCityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sumDeptItemLay;

  @NonNull
  public final TextView sunDeptCity;

  @NonNull
  public final ImageView sunDeptCityIv;

  private ViewSunDeptCityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sumDeptItemLay, @NonNull TextView sunDeptCity,
      @NonNull ImageView sunDeptCityIv) {
    this.rootView = rootView;
    this.sumDeptItemLay = sumDeptItemLay;
    this.sunDeptCity = sunDeptCity;
    this.sunDeptCityIv = sunDeptCityIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSunDeptCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSunDeptCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sun_dept_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSunDeptCityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing ID can be reported, and no break can occur while id is
      // still unassigned.
      RelativeLayout sumDeptItemLay = (RelativeLayout) rootView;

      id = R.id.sun_dept_city;
      // Searches below the root only; a null result breaks out with id set to R.id.sun_dept_city.
      TextView sunDeptCity = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptCity == null) {
        break missingId;
      }

      id = R.id.sun_dept_city_iv;
      ImageView sunDeptCityIv = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptCityIv == null) {
        break missingId;
      }

      return new ViewSunDeptCityItemBinding((RelativeLayout) rootView, sumDeptItemLay, sunDeptCity,
          sunDeptCityIv);
    }
    // Example: with sun_dept_city present and sun_dept_city_iv absent, the message ends with
    // package:id/sun_dept_city_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
