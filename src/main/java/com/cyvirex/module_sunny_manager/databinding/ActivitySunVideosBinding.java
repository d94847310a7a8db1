/*
 * Binds the video list screen's layout to typed, final view fields. inflate produces a detached
 * tree, adds it to the parent only when asked, and always finishes in bind. bind walks four IDs in
 * order and builds the holder once all are present. Otherwise it leaves its labeled block and
 * throws with the name of the failing ID. The root RelativeLayout is exposed both by getRoot and
 * by the public rootView field.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.lib_common.ui.widget.recyclerview.VerticalRecyclerView;
import com.cyvirex.module_sunny_manager.R;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;

public final class ActivitySunVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BGARefreshLayout bgaRecyclerRefresh;

  @NonNull
  public final ImageView sunNewsBack;

  @NonNull
  public final RelativeLayout sunNewsTop;

  @NonNull
  public final VerticalRecyclerView sunRvNew;

  private ActivitySunVideosBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout rootView, @NonNull BGARefreshLayout bgaRecyclerRefresh,
      @NonNull ImageView sunNewsBack, @NonNull RelativeLayout sunNewsTop,
      @NonNull VerticalRecyclerView sunRvNew) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.bgaRecyclerRefresh = bgaRecyclerRefresh;
    this.sunNewsBack = sunNewsBack;
    this.sunNewsTop = sunNewsTop;
    this.sunRvNew = sunRvNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySunVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, because attachment is done separately. With
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_sun_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunVideosBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bga_recycler_refresh;
      // Lookups cover descendants only, in the order refresh, back, top, list. That order decides
      // which ID is reported when several are absent.
      BGARefreshLayout bgaRecyclerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bgaRecyclerRefresh == null) {
        break missingId;
      }

      // The root is cast after the first successful lookup. A non-RelativeLayout root therefore
      // fails with ClassCastException at this step.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.sun_news_back;
      ImageView sunNewsBack = ViewBindings.findChildViewById(rootView, id);
      if (sunNewsBack == null) {
        break missingId;
      }

      id = R.id.sun_news_top;
      RelativeLayout sunNewsTop = ViewBindings.findChildViewById(rootView, id);
      if (sunNewsTop == null) {
        break missingId;
      }

      id = R.id.sun_rv_new;
      VerticalRecyclerView sunRvNew = ViewBindings.findChildViewById(rootView, id);
      if (sunRvNew == null) {
        break missingId;
      }

      // The root appears twice in the argument list as one instance: the fresh cast fills
      // rootView_ and the local fills the public rootView.
      return new ActivitySunVideosBinding((RelativeLayout) rootView, rootView_, bgaRecyclerRefresh,
          sunNewsBack, sunNewsTop, sunRvNew);
    }
    // The id variable still holds the last ID tried, so the message names exactly the lookup that
    // returned null, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
