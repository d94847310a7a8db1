/*
 * Binds the secondary tab screen: a LinearLayout root with a SlidingTabLayout, a
 * NestedScrollableHost and a ViewPager2. The inflate methods produce the view tree and hand it to
 * bind. bind resolves the three children once, in that order, and throws if any of them is absent.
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
import com.core.lib_common.ui.widget.NestedScrollableHost;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_news.ui.widget.SlidingTabLayout;

/**
 * Binds layout module_news_fragment_tab_sec: sub-channel tabs over their pages.
 */
public final class ModuleNewsFragmentTabSecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final NestedScrollableHost nestScrollHost;

  @NonNull
  public final ViewPager2 viewPager;

  private ModuleNewsFragmentTabSecBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tabLayout,
      @NonNull NestedScrollableHost nestScrollHost, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.nestScrollHost = nestScrollHost;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentTabSecBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived LayoutParams; the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentTabSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_fragment_tab_sec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentTabSecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is spelled tabLayout, unlike the underscored ids below. The layout must keep that
      // exact id, or this lookup fails and bind throws.
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.nest_scroll_host;
      NestedScrollableHost nestScrollHost = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollHost == null) {
        break missingId;
      }

      // view_pager is also the pager id in other layouts of this module. The lookup is confined to
      // this rootView's children, so those views do not clash.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails with a ClassCastException.
      return new ModuleNewsFragmentTabSecBinding((LinearLayout) rootView, tabLayout, nestScrollHost, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
