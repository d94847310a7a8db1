/*
 * Binds the splash layout (activity_splash): a FrameLayout root with a nav host fragment
 * container, a CircleProgress and a ViewPager2. bind checks the three children in that fixed order
 * and builds the binding only when all of them are present. Both inflate forms end in bind.
 */
package com.cyvirex.daily.module_launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.core.lib_common.ui.widget.CircleProgress;
import com.cyvirex.daily.module_launcher.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final CircleProgress splashCircleProgress;

  @NonNull
  public final ViewPager2 splashVp;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull CircleProgress splashCircleProgress,
      @NonNull ViewPager2 splashVp) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.splashCircleProgress = splashCircleProgress;
    this.splashVp = splashVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view. Attaching happens below only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of the block leaves id at the first missing
    // view. If both splash_circle_progress and splash_vp are missing, the exception names only
    // splash_circle_progress.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.splash_circle_progress;
      CircleProgress splashCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashCircleProgress == null) {
        break missingId;
      }

      id = R.id.splash_vp;
      ViewPager2 splashVp = ViewBindings.findChildViewById(rootView, id);
      if (splashVp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySplashBinding((FrameLayout) rootView, navHostFragment, splashCircleProgress, splashVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with the full resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
