/*
 * Binds the activity_sun_dept layout: a back image, a FrameLayout container and a top bar under a
 * RelativeLayout root. inflate passes the inflated root to bind, which looks up the three children
 * in order and builds the binding only when each one is found. getRoot and the public rootView
 * field return the same root.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.module_sunny_manager.R;

public final class ActivitySunDeptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView deptBack;

  @NonNull
  public final FrameLayout deptContain;

  @NonNull
  public final RelativeLayout deptTopLay;

  @NonNull
  public final RelativeLayout rootView;

  private ActivitySunDeptBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView deptBack,
      @NonNull FrameLayout deptContain, @NonNull RelativeLayout deptTopLay,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.deptBack = deptBack;
    this.deptContain = deptContain;
    this.deptTopLay = deptTopLay;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySunDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attachment goes through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sun_dept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunDeptBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.dept_back;
      ImageView deptBack = ViewBindings.findChildViewById(rootView, id);
      if (deptBack == null) {
        break missingId;
      }

      id = R.id.dept_contain;
      // findChildViewById is generic, so this typed assignment casts the result. A view with this
      // id but another class throws ClassCastException here.
      FrameLayout deptContain = ViewBindings.findChildViewById(rootView, id);
      if (deptContain == null) {
        break missingId;
      }

      id = R.id.dept_top_lay;
      RelativeLayout deptTopLay = ViewBindings.findChildViewById(rootView, id);
      if (deptTopLay == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type is detected.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new ActivitySunDeptBinding((RelativeLayout) rootView, deptBack, deptContain,
          deptTopLay, rootView_);
    }
    // id still holds the lookup that failed. For example, if dept_back and dept_contain exist but
    // dept_top_lay does not, the message names dept_top_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
