/*
 * Wraps the view_sun_dept_county_select layout: a RelativeLayout root, also exposed as
 * sumDeptCountyLay, with sunDeptCountySave, two image views and four more text views. Either
 * inflate overload creates the tree and passes it to bind, which can also wrap a tree that already
 * exists. bind finds the seven children in the order their fields are declared after the root and
 * throws at the first one missing, so callers never receive a partly filled binding.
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

public final class ViewSunDeptCountySelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sumDeptCountyLay;

  @NonNull
  public final TextView sunDeptCountySave;

  @NonNull
  public final ImageView sunDeptFinishIv;

  @NonNull
  public final TextView sunDeptFinishTitle;

  @NonNull
  public final TextView sunDeptSumFinish;

  @NonNull
  public final ImageView sunDeptSumIv;

  @NonNull
  public final TextView sunDeptSumTitle;

  @NonNull
  public final TextView sunDeptSumYear;

  /**
   * Private and reached only from bind after every lookup succeeded, so all eight public fields
   * are non-null as their annotations promise.
   */
  private ViewSunDeptCountySelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sumDeptCountyLay, @NonNull TextView sunDeptCountySave,
      @NonNull ImageView sunDeptFinishIv, @NonNull TextView sunDeptFinishTitle,
      @NonNull TextView sunDeptSumFinish, @NonNull ImageView sunDeptSumIv,
      @NonNull TextView sunDeptSumTitle, @NonNull TextView sunDeptSumYear) {
    this.rootView = rootView;
    this.sumDeptCountyLay = sumDeptCountyLay;
    this.sunDeptCountySave = sunDeptCountySave;
    this.sunDeptFinishIv = sunDeptFinishIv;
    this.sunDeptFinishTitle = sunDeptFinishTitle;
    this.sunDeptSumFinish = sunDeptSumFinish;
    this.sunDeptSumIv = sunDeptSumIv;
    this.sunDeptSumTitle = sunDeptSumTitle;
    this.sunDeptSumYear = sunDeptSumYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSunDeptCountySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSunDeptCountySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does that when asked,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sun_dept_county_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSunDeptCountySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as sumDeptCountyLay; casting it before the lookups means a wrong root
      // type fails with ClassCastException first.
      RelativeLayout sumDeptCountyLay = (RelativeLayout) rootView;

      id = R.id.sun_dept_county_save;
      // Each lookup searches the views under the root, never the root itself, and a null result
      // breaks out with id still naming this view.
      TextView sunDeptCountySave = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptCountySave == null) {
        break missingId;
      }

      id = R.id.sun_dept_finish_iv;
      ImageView sunDeptFinishIv = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptFinishIv == null) {
        break missingId;
      }

      id = R.id.sun_dept_finish_title;
      TextView sunDeptFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptFinishTitle == null) {
        break missingId;
      }

      id = R.id.sun_dept_sum_finish;
      TextView sunDeptSumFinish = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptSumFinish == null) {
        break missingId;
      }

      id = R.id.sun_dept_sum_iv;
      ImageView sunDeptSumIv = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptSumIv == null) {
        break missingId;
      }

      id = R.id.sun_dept_sum_title;
      TextView sunDeptSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptSumTitle == null) {
        break missingId;
      }

      id = R.id.sun_dept_sum_year;
      TextView sunDeptSumYear = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptSumYear == null) {
        break missingId;
      }

      return new ViewSunDeptCountySelectBinding((RelativeLayout) rootView, sumDeptCountyLay,
          sunDeptCountySave, sunDeptFinishIv, sunDeptFinishTitle, sunDeptSumFinish, sunDeptSumIv,
          sunDeptSumTitle, sunDeptSumYear);
    }
    // Example: if the first four children exist but sun_dept_sum_iv does not, id holds
    // R.id.sun_dept_sum_iv, the message ends with package:id/sun_dept_sum_iv, and
    // sun_dept_sum_title and sun_dept_sum_year are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
