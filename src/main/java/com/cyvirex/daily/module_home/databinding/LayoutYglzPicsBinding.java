/*
 * Wraps one grid cell of a message's media: a FrameLayout root that holds two ImageViews. Both
 * inflate methods end in bind, which finds each child once and throws if either is absent. A
 * binding that is returned therefore always carries both views.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvirex.daily.module_home.R;

/**
 * Binds layout layout_yglz_pics: one picture or video of a message in the grid.
 */
public final class LayoutYglzPicsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView album;

  @NonNull
  public final ImageView videoIcon;

  private LayoutYglzPicsBinding(@NonNull FrameLayout rootView, @NonNull ImageView album, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.album = album;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYglzPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYglzPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached afterwards, so the cell
    // itself is bound and not the parent.
    View root = inflater.inflate(R.layout.layout_yglz_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYglzPicsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run album first, then video_icon. id is reassigned before each lookup, so if both
    // views are absent the exception names only album.
    missingId: {
      id = R.id.album;
      ImageView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails with a
      // ClassCastException.
      return new LayoutYglzPicsBinding((FrameLayout) rootView, album, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
