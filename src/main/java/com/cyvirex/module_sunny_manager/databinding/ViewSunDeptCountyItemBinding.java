/*
 * Wraps the view_sun_dept_county_item layout, a RelativeLayout root exposed both through getRoot
 * and as sumDeptCountyLay, plus the single sunDeptCounty text view. bind casts the root, finds
 * that one child by ID and throws if it is absent.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.module_sunny_manager.R;

public final class ViewSunDeptCountyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sumDeptCountyLay;

  @NonNull
  public final TextView sunDeptCounty;

  private ViewSunDeptCountyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sumDeptCountyLay, @NonNull TextView sunDeptCounty) {
    this.rootView = rootView;
    this.sumDeptCountyLay = sumDeptCountyLay;
    this.sunDeptCounty = sunDeptCounty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSunDeptCountyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSunDeptCountyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_sun_dept_county_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSunDeptCountyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root of the wrong type fails with ClassCastException rather than with the
      // missing-view message.
      RelativeLayout sumDeptCountyLay = (RelativeLayout) rootView;

      id = R.id.sun_dept_county;
      TextView sunDeptCounty = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptCounty == null) {
        break missingId;
      }

      return new ViewSunDeptCountyItemBinding((RelativeLayout) rootView, sumDeptCountyLay,
          sunDeptCounty);
    }
    // Only one lookup can fail, so this path always reports sun_dept_county, as a name of the form
    // package:id/sun_dept_county.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
