/*
 * Binds the local channel screen: a LinearLayout root holding a TabLayout, a
 * DispatchTouchFrameLayout and a ViewPager2. bind resolves the three children in that order. It
 * either returns a binding holding all of them or throws for the first one that is absent. Both
 * inflate methods route through bind.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.module_detail.ui.widget.DispatchTouchFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds layout module_local_fragment_local: the cities' tabs over their pages.
 */
public final class ModuleLocalFragmentLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final DispatchTouchFrameLayout dispatchView;

  @NonNull
  public final ViewPager2 viewPager;

  private ModuleLocalFragmentLocalBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tab,
      @NonNull DispatchTouchFrameLayout dispatchView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tab = tab;
    this.dispatchView = dispatchView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLocalFragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLocalFragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's LayoutParams from
    // parent. The manual addView below keeps the returned view as the inflated root instead of
    // parent.
    View root = inflater.inflate(R.layout.module_local_fragment_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLocalFragmentLocalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, not rootView itself. A root that
      // happened to carry one of these ids would therefore not satisfy the check.
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.dispatch_view;
      DispatchTouchFrameLayout dispatchView = ViewBindings.findChildViewById(rootView, id);
      if (dispatchView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; binding a view tree with another root type ends in a
      // ClassCastException.
      return new ModuleLocalFragmentLocalBinding((LinearLayout) rootView, tab, dispatchView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
