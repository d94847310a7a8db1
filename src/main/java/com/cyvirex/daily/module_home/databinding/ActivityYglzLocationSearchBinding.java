/*
 * Maps one inflated layout onto typed fields. inflate creates the tree, adds it to a parent if
 * asked, and passes it to bind, which resolves five required views in turn before building the
 * binding around the LinearLayout root.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvirex.daily.module_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds layout activity_yglz_location_search: search of a place for a message.
 */
public final class ActivityYglzLocationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final TextView tvTopBarTitle;

  @NonNull
  public final EditText searchPlace;

  /**
   * A SmartRefreshLayout from that library, looked up in the same way as the platform views.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * Private, so that a binding exists only after bind has found all five views.
   */
  private ActivityYglzLocationSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopBarBack, @NonNull TextView tvTopBarTitle, @NonNull EditText searchPlace, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvResult) {
    this.rootView = rootView;
    this.ivTopBarBack = ivTopBarBack;
    this.tvTopBarTitle = tvTopBarTitle;
    this.searchPlace = searchPlace;
    this.refreshLayout = refreshLayout;
    this.rvResult = rvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYglzLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYglzLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachment off; when attachToParent is true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_yglz_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYglzLocationSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the view that was absent.
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      id = R.id.search_place;
      // The lookup result is cast to the field's type on assignment, so an id bound to another
      // widget type throws ClassCastException rather than the missing-view error.
      EditText searchPlace = ViewBindings.findChildViewById(rootView, id);
      if (searchPlace == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new ActivityYglzLocationSearchBinding((LinearLayout) rootView, ivTopBarBack, tvTopBarTitle, searchPlace, refreshLayout, rvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example package:id/search_place when that
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
