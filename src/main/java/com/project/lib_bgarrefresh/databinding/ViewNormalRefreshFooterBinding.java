/*
 * Holds typed references to the FrameLayout root of the footer layout and to four views inside it.
 * Both inflate overloads end in bind, which can also be called on a view the caller already has.
 * bind looks up each required child in a fixed order and throws a NullPointerException naming the
 * first missing id rather than return a partly filled binding. All fields are final and set once.
 */
package com.project.lib_bgarrefresh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.lib_bgarrefresh.R;

public final class ViewNormalRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNormalRefreshFooterChrysanthemum;

  @NonNull
  public final LinearLayout layoutNormalRefreshFooter;

  @NonNull
  public final TextView tvNormalRefreshFooterAllStatus;

  @NonNull
  public final TextView tvNormalRefreshFooterStatus;

  private ViewNormalRefreshFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNormalRefreshFooterChrysanthemum,
      @NonNull LinearLayout layoutNormalRefreshFooter,
      @NonNull TextView tvNormalRefreshFooterAllStatus,
      @NonNull TextView tvNormalRefreshFooterStatus) {
    this.rootView = rootView;
    this.ivNormalRefreshFooterChrysanthemum = ivNormalRefreshFooterChrysanthemum;
    this.layoutNormalRefreshFooter = layoutNormalRefreshFooter;
    this.tvNormalRefreshFooterAllStatus = tvNormalRefreshFooterAllStatus;
    this.tvNormalRefreshFooterStatus = tvNormalRefreshFooterStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNormalRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNormalRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, since LayoutInflater would then return
    // the parent rather than the new root that bind needs; the parent only supplies layout params
    // here. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_normal_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNormalRefreshFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding the failing resource id; only the return
    // below leaves the block normally.
    missingId: {
      id = R.id.iv_normal_refresh_footer_chrysanthemum;
      ImageView ivNormalRefreshFooterChrysanthemum = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalRefreshFooterChrysanthemum == null) {
        break missingId;
      }

      id = R.id.layout_normal_refresh_footer;
      LinearLayout layoutNormalRefreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalRefreshFooter == null) {
        break missingId;
      }

      id = R.id.tv_normal_refresh_footer_all_status;
      TextView tvNormalRefreshFooterAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRefreshFooterAllStatus == null) {
        break missingId;
      }

      id = R.id.tv_normal_refresh_footer_status;
      TextView tvNormalRefreshFooterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRefreshFooterStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewNormalRefreshFooterBinding((FrameLayout) rootView,
          ivNormalRefreshFooterChrysanthemum, layoutNormalRefreshFooter,
          tvNormalRefreshFooterAllStatus, tvNormalRefreshFooterStatus);
    }
    // For example, if the third lookup returns null, id holds
    // R.id.tv_normal_refresh_footer_all_status and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
