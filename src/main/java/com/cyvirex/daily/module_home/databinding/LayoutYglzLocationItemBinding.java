/*
 * Holds typed references to one location row's views: a LinearLayout root with a single TextView.
 * Both inflate methods end in bind, and callers can also hand an already inflated row straight to
 * bind. bind searches for the text view once, so later reads of tvLocaiton need no further search.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvirex.daily.module_home.R;

/**
 * Binds layout layout_yglz_location_item: one city or district.
 */
public final class LayoutYglzLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocaiton;

  private LayoutYglzLocationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLocaiton) {
    this.rootView = rootView;
    this.tvLocaiton = tvLocaiton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYglzLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYglzLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the view by hand, so that bind receives the
    // inflated row rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_yglz_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYglzLocationItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends in a return when the view is found. A break lands below the block,
    // where id still holds the resource that was missing.
    missingId: {
      id = R.id.tv_locaiton;
      TextView tvLocaiton = ViewBindings.findChildViewById(rootView, id);
      if (tvLocaiton == null) {
        break missingId;
      }

      return new LayoutYglzLocationItemBinding((LinearLayout) rootView, tvLocaiton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
