/*
 * Wraps the fragment_sunny tree, a LinearLayout root with three looked-up children. inflate
 * produces the tree and optionally adds it to a parent. bind then resolves view, refresh_layout
 * and recycler in that order; it returns a binding only when all three exist and otherwise throws
 * with the missing id's resource name.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvirex.daily.module_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds layout fragment_sunny: the board's home list.
 */
public final class FragmentSunnyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so a view of any type with the view id is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recycler;

  private FragmentSunnyBinding(@NonNull LinearLayout rootView, @NonNull View view, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.view = view;
    this.refreshLayout = refreshLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSunnyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSunnyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects; parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.fragment_sunny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSunnyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null here ends the labeled block at once, so the later ids are never searched.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentSunnyBinding((LinearLayout) rootView, view, refreshLayout, recycler);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
