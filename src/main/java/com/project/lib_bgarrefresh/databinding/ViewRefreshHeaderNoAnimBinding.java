/*
 * Holds typed references to the RelativeLayout root of layout view_refresh_header_no_anim and to
 * one ImageView inside it. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the id if that ImageView is not found.
 */
package com.project.lib_bgarrefresh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.lib_bgarrefresh.R;

public final class ViewRefreshHeaderNoAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNormalRefreshHeaderChrysanthemum;

  private ViewRefreshHeaderNoAnimBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNormalRefreshHeaderChrysanthemum) {
    this.rootView = rootView;
    this.ivNormalRefreshHeaderChrysanthemum = ivNormalRefreshHeaderChrysanthemum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshHeaderNoAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderNoAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root for bind; attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_refresh_header_no_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeaderNoAnimBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The single lookup leaves this block by break on null, so the code after it runs only when
    // the ImageView is missing.
    missingId: {
      id = R.id.iv_normal_refresh_header_chrysanthemum;
      ImageView ivNormalRefreshHeaderChrysanthemum = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalRefreshHeaderChrysanthemum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewRefreshHeaderNoAnimBinding((RelativeLayout) rootView,
          ivNormalRefreshHeaderChrysanthemum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
