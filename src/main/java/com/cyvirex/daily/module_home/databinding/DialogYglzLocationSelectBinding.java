/*
 * Provides direct references to the four child views of the dialog_yglz_location_select tree,
 * whose root is a LinearLayout. The views come from inflate or, for an existing tree, from bind.
 * bind looks up each id once, in a fixed order, and throws NullPointerException with the resource
 * name of the first id it cannot find.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvirex.daily.module_home.R;

/**
 * Binds layout dialog_yglz_location_select: the city and district picker.
 */
public final class DialogYglzLocationSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDistricts;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private DialogYglzLocationSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity, @NonNull TextView tvDistricts, @NonNull ImageView ivClose, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvDistricts = tvDistricts;
    this.ivClose = ivClose;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYglzLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYglzLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true, it is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_yglz_location_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYglzLocationSelectBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw after the labeled block reports the id that failed.
    int id;
    missingId: {
      // Lookups run top-down: with tv_city present and iv_close missing, the message names
      // iv_close, and rv_list is never tried.
      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_districts;
      TextView tvDistricts = ViewBindings.findChildViewById(rootView, id);
      if (tvDistricts == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new DialogYglzLocationSelectBinding((LinearLayout) rootView, tvCity, tvDistricts, ivClose, rvList);
    }
    // getResourceName gives the package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
