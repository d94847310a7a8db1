/*
 * Wraps the RelativeLayout root of a layout from which no child views are bound, so the binding is
 * just its root. Both inflate overloads end in bind.
 */
package com.project.lib_bgarrefresh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.project.lib_bgarrefresh.R;

public final class ViewRefreshHeaderNoRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewRefreshHeaderNoRefreshBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshHeaderNoRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root, not the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_refresh_header_no_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeaderNoRefreshBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, this check is where bind rejects a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRefreshHeaderNoRefreshBinding((RelativeLayout) rootView);
  }
}
