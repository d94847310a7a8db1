/*
 * Binds the activity_sun_news layout, which holds a pull-to-refresh layout, a back image, a top
 * bar and a vertical recycler list under a RelativeLayout root. Callers reach the views through
 * the public final fields after calling inflate or bind. inflate only creates the view tree and
 * leaves every lookup to bind. bind checks the four children in field order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ActivitySunNewsBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final BGARefreshLayout bgaRecyclerRefresh;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView sunNewsBack;

  @NonNull
  public final RelativeLayout sunNewsTopLay;

  @NonNull
  public final VerticalRecyclerView sunRvNew;

  private ActivitySunNewsBinding(@NonNull RelativeLayout rootView_,
      @NonNull BGARefreshLayout bgaRecyclerRefresh, @NonNull RelativeLayout rootView,
      @NonNull ImageView sunNewsBack, @NonNull RelativeLayout sunNewsTopLay,
      @NonNull VerticalRecyclerView sunRvNew) {
    this.rootView_ = rootView_;
    this.bgaRecyclerRefresh = bgaRecyclerRefresh;
    this.rootView = rootView;
    this.sunNewsBack = sunNewsBack;
    this.sunNewsTopLay = sunNewsTopLay;
    this.sunRvNew = sunRvNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySunNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sun_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunNewsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.bga_recycler_refresh;
      // The generic lookup result is cast to BGARefreshLayout at this assignment, so a different
      // view class under this id throws ClassCastException.
      BGARefreshLayout bgaRecyclerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bgaRecyclerRefresh == null) {
        break missingId;
      }

      // Because the root is cast here, a missing refresh layout is reported before a wrong root
      // type. The three later lookups run only after this cast succeeds.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.sun_news_back;
      ImageView sunNewsBack = ViewBindings.findChildViewById(rootView, id);
      if (sunNewsBack == null) {
        break missingId;
      }

      id = R.id.sun_news_top_lay;
      RelativeLayout sunNewsTopLay = ViewBindings.findChildViewById(rootView, id);
      if (sunNewsTopLay == null) {
        break missingId;
      }

      id = R.id.sun_rv_new;
      VerticalRecyclerView sunRvNew = ViewBindings.findChildViewById(rootView, id);
      if (sunRvNew == null) {
        break missingId;
      }

      return new ActivitySunNewsBinding((RelativeLayout) rootView, bgaRecyclerRefresh, rootView_,
          sunNewsBack, sunNewsTopLay, sunRvNew);
    }
    // Resolves the failed numeric id to its full resource name for the message. For example, the
    // message names sun_rv_new when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
