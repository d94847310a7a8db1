/*
 * Gathers the home screen's seven required child views, from the app bar and tab strip to the
 * pager and an overlay stub, under one FrameLayout root. inflate creates the tree and passes it to
 * bind. bind finds every child once, then either returns a binding with all seven present or
 * throws, naming the first one missing. Callers then read these public final fields instead of
 * searching the tree again.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.core.lib_common.ui.widget.WidgetAddView;
import com.cyvirex.daily.module_home.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds layout main_fragment_home: the home feed's channel tabs and pages.
 */
public final class MainFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout loadView;

  @NonNull
  public final WidgetAddView widgetView;

  /**
   * Holds the ViewStub as found at bind time. Once the stub is inflated it is removed from its
   * parent and replaced by the inflated view, so this reference then no longer points into the
   * hierarchy.
   */
  @NonNull
  public final ViewStub stubOverlay;

  private MainFragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TabLayout tabs, @NonNull ImageView ivPlus, @NonNull ViewPager2 viewPager,
      @NonNull FrameLayout loadView, @NonNull WidgetAddView widgetView, @NonNull ViewStub stubOverlay) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tabs = tabs;
    this.ivPlus = ivPlus;
    this.viewPager = viewPager;
    this.loadView = loadView;
    this.widgetView = widgetView;
    this.stubOverlay = stubOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // caller decides how the root is sized wherever it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each sets id first. A missing pager, for example, leaves
    // id equal to R.id.view_pager, and the message names that resource in package:type/entry form.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.load_view;
      FrameLayout loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.widget_view;
      WidgetAddView widgetView = ViewBindings.findChildViewById(rootView, id);
      if (widgetView == null) {
        break missingId;
      }

      id = R.id.stub_overlay;
      ViewStub stubOverlay = ViewBindings.findChildViewById(rootView, id);
      if (stubOverlay == null) {
        break missingId;
      }

      return new MainFragmentHomeBinding((FrameLayout) rootView, appbar, tabs, ivPlus, viewPager,
          loadView, widgetView, stubOverlay);
    }
    // Reached only through a break. The NullPointerException's message is the fixed prefix
    // followed by the full name of the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
