/*
 * Connects the detail activity to its layout. It finds each required view by id under the source
 * view, casts it into the matching activity field, and attaches debounced click listeners that
 * call onBannerClick and onEnterCommentList. unbind reverses this by clearing the fields and
 * listeners, and it throws if the bindings were already cleared.
 */
package com.cyvirex.module_detail.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.widget.DetailBottomView;

/**
 * 内参详情页视图绑定
 */
public final class NewsDetailNeicanActivity_ViewBinding implements Unbinder {
  private NewsDetailNeicanActivity target;

  private View bannerClickView;

  private View commentNumView;

  @UiThread
  public NewsDetailNeicanActivity_ViewBinding(NewsDetailNeicanActivity target) {
    // Uses the window's decor view as the root, so views are looked up anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailNeicanActivity_ViewBinding(final NewsDetailNeicanActivity target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ry_container, "field 'mContainer'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.v_container, "field 'mEmptyContainer'", FrameLayout.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.detail_bottom_view, "field 'mBottomView'", DetailBottomView.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.detail_banner_container, "field 'mBannerContainer'", FrameLayout.class);
    // The banner view is found once and serves both as the mBannerView field and as the click
    // target, so its cast comes after the lookup.
    view = Utils.findRequiredView(source, R.id.detail_banner_view, "field 'mBannerView' and method 'onBannerClick'");
    target.mBannerView = Utils.castView(view, R.id.detail_banner_view, "field 'mBannerView'", ImageView.class);
    bannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBannerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_comment_num, "method 'onEnterCommentList'");
    commentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnterCommentList();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailNeicanActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mRecyclerView = null;
    target.mEmptyContainer = null;
    target.mBottomView = null;
    target.mBannerContainer = null;
    target.mBannerView = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    bannerClickView.setOnClickListener(null);
    bannerClickView = null;
    commentNumView.setOnClickListener(null);
    commentNumView = null;
  }
}
