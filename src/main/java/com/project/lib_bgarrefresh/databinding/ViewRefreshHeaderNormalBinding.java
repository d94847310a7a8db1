/*
 * Holds typed references to the RelativeLayout root of layout view_refresh_header_normal and four
 * views inside it: an ImageView, two TextViews and a nested RelativeLayout. Both inflate overloads
 * end in bind, which resolves each child in a fixed order and throws a NullPointerException naming
 * the first id not found, so a returned binding has every field set.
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

import com.project.lib_bgarrefresh.R;

public final class ViewRefreshHeaderNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNormalRefreshHeaderChrysanthemum;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final RelativeLayout tvNormalRefreshHeaderLy;

  @NonNull
  public final TextView tvNormalRefreshHeaderStatus;

  private ViewRefreshHeaderNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNormalRefreshHeaderChrysanthemum, @NonNull TextView refreshText,
      @NonNull RelativeLayout tvNormalRefreshHeaderLy,
      @NonNull TextView tvNormalRefreshHeaderStatus) {
    this.rootView = rootView;
    this.ivNormalRefreshHeaderChrysanthemum = ivNormalRefreshHeaderChrysanthemum;
    this.refreshText = refreshText;
    this.tvNormalRefreshHeaderLy = tvNormalRefreshHeaderLy;
    this.tvNormalRefreshHeaderStatus = tvNormalRefreshHeaderStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshHeaderNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given a container's layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; attaching is
    // done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_refresh_header_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeaderNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order; a null result breaks here with id naming that view, skipping the
    // remaining lookups.
    missingId: {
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

      // Casts the root to RelativeLayout, throwing ClassCastException for any other root type.
      return new ViewRefreshHeaderNormalBinding((RelativeLayout) rootView,
          ivNormalRefreshHeaderChrysanthemum, refreshText, tvNormalRefreshHeaderLy,
          tvNormalRefreshHeaderStatus);
    }
    // For example, if R.id.refresh_text is absent, the first lookup succeeds, the second breaks
    // out and the message names the refresh_text resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
