/*
 * Binds the research list screen's layout to typed, final view fields. It follows the
 * inflate-then-bind path: inflate creates the tree, optionally attaches it, and passes it to bind.
 * bind resolves four descendants by ID in a fixed order, then constructs the holder. Any miss
 * stops the sequence and raises an exception carrying the ID's resource name. As in the other
 * root-as-field bindings, getRoot and the public rootView return one shared RelativeLayout.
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

public final class ActivitySunResearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BGARefreshLayout bgaRecyclerRefresh;

  @NonNull
  public final ImageView sunBack;

  @NonNull
  public final RelativeLayout sunNewsTop;

  @NonNull
  public final VerticalRecyclerView sunRvNew;

  private ActivitySunResearchBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout rootView, @NonNull BGARefreshLayout bgaRecyclerRefresh,
      @NonNull ImageView sunBack, @NonNull RelativeLayout sunNewsTop,
      @NonNull VerticalRecyclerView sunRvNew) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.bgaRecyclerRefresh = bgaRecyclerRefresh;
    this.sunBack = sunBack;
    this.sunNewsTop = sunNewsTop;
    this.sunRvNew = sunRvNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance as the public rootView field, because both are filled from one
    // cast in bind.
    return rootView_;
  }

  @NonNull
  public static ActivitySunResearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. addView then
    // attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sun_research, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunResearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bga_recycler_refresh;
      BGARefreshLayout bgaRecyclerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bgaRecyclerRefresh == null) {
        break missingId;
      }

      // This cast is reached only after the refresh lookup succeeds, so a wrong root type surfaces
      // as ClassCastException here rather than as a missing-view error.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.sun_back;
      // The generic lookup is cast to the declared type on assignment. A view with this ID that is
      // not an ImageView throws ClassCastException.
      ImageView sunBack = ViewBindings.findChildViewById(rootView, id);
      if (sunBack == null) {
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

      // The first argument feeds getRoot and the second feeds the public rootView field, and both
      // are the same view.
      return new ActivitySunResearchBinding((RelativeLayout) rootView, rootView_, bgaRecyclerRefresh,
          sunBack, sunNewsTop, sunRvNew);
    }
    // Only the first absent view is reported. For example, if sun_news_top and sun_rv_new are both
    // missing, the message names sun_news_top, because id still holds that value when the block is
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
