/*
 * Wraps the view_sun_data_header_item layout, whose root RelativeLayout is the only view it
 * exposes. The inflate overloads create the tree and pass it to bind, which does no ID lookups and
 * only casts the root.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvirex.module_sunny_manager.R;

public final class ViewSunDataHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sunMsgItem;

  private ViewSunDataHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sunMsgItem) {
    this.rootView = rootView;
    this.sunMsgItem = sunMsgItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSunDataHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSunDataHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sun_data_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSunDataHeaderItemBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unnoticed and yield a binding with null fields, so
    // this check is what stops it; the message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // sunMsgItem is the root itself, so getRoot and sunMsgItem refer to one object; a root of
    // another type throws ClassCastException here.
    RelativeLayout sunMsgItem = (RelativeLayout) rootView;

    return new ViewSunDataHeaderItemBinding((RelativeLayout) rootView, sunMsgItem);
  }
}
