/*
 * Wraps a layout whose LinearLayout root contains one RecyclerView, exposed as sunDataRv. The
 * inflate overloads create the layout, and bind resolves the list by ID, throwing with its
 * resource name if it is absent.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.module_sunny_manager.R;

public final class LayoutSunDataListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sunDataRv;

  private LayoutSunDataListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sunDataRv) {
    this.rootView = rootView;
    this.sunDataRv = sunDataRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSunDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSunDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is this layout's root. attachToParent
    // then decides whether it is added, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_sun_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSunDataListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.sun_data_rv;
      RecyclerView sunDataRv = ViewBindings.findChildViewById(rootView, id);
      if (sunDataRv == null) {
        break missingId;
      }

      // The cast happens only after the list is found, so a root other than LinearLayout throws
      // ClassCastException here rather than a missing-ID error.
      return new LayoutSunDataListBinding((LinearLayout) rootView, sunDataRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
