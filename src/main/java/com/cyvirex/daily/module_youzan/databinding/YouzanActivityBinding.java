/*
 * Gives typed access to the youzan_activity layout, whose only looked-up child is the yz_frag
 * FrameLayout. inflate builds the layout and bind checks that child, returning the binding or
 * throwing an exception that carries the child's resource name.
 */
package com.cyvirex.daily.module_youzan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_youzan.R;

public final class YouzanActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout yzFrag;

  private YouzanActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout yzFrag) {
    this.rootView = rootView;
    this.yzFrag = yzFrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouzanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouzanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent only supplies layout params; with attachToParent true the
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.youzan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouzanActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.yz_frag;
      FrameLayout yzFrag = ViewBindings.findChildViewById(rootView, id);
      if (yzFrag == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and any other root type
      // throws ClassCastException here.
      return new YouzanActivityBinding((ConstraintLayout) rootView, yzFrag);
    }
    // This is reached only after the break, so id is R.id.yz_frag, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
