/*
 * Gives a screen typed access to one layout: inflate creates the view tree, bind checks that all
 * four required views exist and keeps them, and getRoot returns the tree's top LinearLayout.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cyvirex.daily.module_home.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds layout activity_sunny_more: the board's list pages, one tab a channel.
 */
public final class ActivitySunnyMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final TabLayout tab;

  /**
   * Bound as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 vpList;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivitySunnyMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopBarBack, @NonNull TabLayout tab, @NonNull View view, @NonNull ViewPager2 vpList) {
    this.rootView = rootView;
    this.ivTopBarBack = ivTopBarBack;
    this.tab = tab;
    this.view = view;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySunnyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunnyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sunny_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunnyMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when tab and vp_list are both absent the message names tab.
      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp_list;
      // The result is cast to ViewPager2 on assignment, so a view of another type here throws
      // ClassCastException.
      ViewPager2 vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; any other root type throws here.
      return new ActivitySunnyMoreBinding((LinearLayout) rootView, ivTopBarBack, tab, view, vpList);
    }
    // Reached only through a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
