/*
 * Binds the views of the activity_sun_data layout to typed fields so callers avoid repeated id
 * lookups. inflate builds the layout, can add it to a parent, and hands the root to bind. bind
 * looks up a scroll view, a back image, a title bar and a top image, and constructs the binding
 * only if all four exist. The root RelativeLayout is held twice, privately for getRoot and
 * publicly as rootView, and both refer to the same object. A missing child ends bind with a
 * NullPointerException naming that child's resource id.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.module_sunny_manager.R;

public final class ActivitySunDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView sunDataBack;

  @NonNull
  public final RelativeLayout sunDataTitle;

  @NonNull
  public final ImageView sunDataTop;

  private ActivitySunDataBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull ImageView sunDataBack, @NonNull RelativeLayout sunDataTitle,
      @NonNull ImageView sunDataTop) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.sunDataBack = sunDataBack;
    this.sunDataTitle = sunDataTitle;
    this.sunDataTop = sunDataTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays unattached
   * for the caller to place.
   */
  @NonNull
  public static ActivitySunDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment under this method's control,
    // while parent still supplies layout params during inflation. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_sun_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunDataBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is a ViewGroup but not a RelativeLayout
      // fails with ClassCastException rather than with the missing-view error.
      RelativeLayout rootView_ = (RelativeLayout) rootView;
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sun_data_back;
      ImageView sunDataBack = ViewBindings.findChildViewById(rootView, id);
      if (sunDataBack == null) {
        break missingId;
      }

      id = R.id.sun_data_title;
      RelativeLayout sunDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (sunDataTitle == null) {
        break missingId;
      }

      id = R.id.sun_data_top;
      ImageView sunDataTop = ViewBindings.findChildViewById(rootView, id);
      if (sunDataTop == null) {
        break missingId;
      }

      return new ActivitySunDataBinding((RelativeLayout) rootView, rootView_, scrollView,
          sunDataBack, sunDataTitle, sunDataTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
