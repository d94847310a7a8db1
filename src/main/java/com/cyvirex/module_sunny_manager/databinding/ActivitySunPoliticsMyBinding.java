/*
 * Binds the activity_sun_politics_my layout, which holds a pull-to-refresh layout, an image view,
 * a vertical recycler list and a top bar under a RelativeLayout root. inflate builds the tree and
 * passes it to bind. bind resolves the four children in order and returns a binding only if all
 * are present; otherwise it throws a NullPointerException naming the first absent id. getRoot and
 * the public rootView field expose the same root object.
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

public final class ActivitySunPoliticsMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final BGARefreshLayout bgaRecyclerRefresh;

  /**
   * Required like every other field. bind fails if the layout lacks iv_empty, so the view cannot
   * be dropped from the layout without breaking this binding.
   */
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VerticalRecyclerView sunRvNew;

  @NonNull
  public final RelativeLayout sunTitleTopLay;

  private ActivitySunPoliticsMyBinding(@NonNull RelativeLayout rootView_,
      @NonNull BGARefreshLayout bgaRecyclerRefresh, @NonNull ImageView ivEmpty,
      @NonNull RelativeLayout rootView, @NonNull VerticalRecyclerView sunRvNew,
      @NonNull RelativeLayout sunTitleTopLay) {
    this.rootView_ = rootView_;
    this.bgaRecyclerRefresh = bgaRecyclerRefresh;
    this.ivEmpty = ivEmpty;
    this.rootView = rootView;
    this.sunRvNew = sunRvNew;
    this.sunTitleTopLay = sunTitleTopLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySunPoliticsMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunPoliticsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only. The root is attached by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sun_politics_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunPoliticsMyBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.bga_recycler_refresh;
      BGARefreshLayout bgaRecyclerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bgaRecyclerRefresh == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The root is cast after two lookups, so a missing refresh layout or iv_empty is reported
      // before a root that is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.sun_rv_new;
      VerticalRecyclerView sunRvNew = ViewBindings.findChildViewById(rootView, id);
      if (sunRvNew == null) {
        break missingId;
      }

      id = R.id.sun_title_top_lay;
      RelativeLayout sunTitleTopLay = ViewBindings.findChildViewById(rootView, id);
      if (sunTitleTopLay == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root object, filling rootView_ and rootView in
      // the constructor's parameter order.
      return new ActivitySunPoliticsMyBinding((RelativeLayout) rootView, bgaRecyclerRefresh,
          ivEmpty, rootView_, sunRvNew, sunTitleTopLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
