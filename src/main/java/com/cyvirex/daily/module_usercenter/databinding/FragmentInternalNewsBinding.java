/*
 * Inflates or wraps fragment_internal_news and exposes its FrameLayout root together with a top
 * bar ConstraintLayout, a back icon and the news RecyclerView. Both inflate variants funnel into
 * bind, which checks the three children in order. A holder exists only once all three are found,
 * so callers can use its fields without null checks.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_usercenter.R;

/**
 * Holds the views of fragment_internal_news: the section list under a top bar that fades in.
 */
public final class FragmentInternalNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTopbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvNews;

  /**
   * Reachable only from bind, which passes views it has already found.
   */
  private FragmentInternalNewsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTopbar,
      @NonNull ImageView ivBack,
      @NonNull RecyclerView rvNews) {
    this.rootView = rootView;
    this.clTopbar = clTopbar;
    this.ivBack = ivBack;
    this.rvNews = rvNews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternalNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root pointing at the
    // inflated FrameLayout rather than at parent.
    View root = inflater.inflate(R.layout.fragment_internal_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalNewsBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing ID is reported.
    int id;
    // On any missing child the break jumps past the return and leaves id set to that child's id;
    // for example, a missing iv_back leaves id as iv_back after cl_topbar was found.
    missingId: {
      id = R.id.cl_topbar;
      ConstraintLayout clTopbar = ViewBindings.findChildViewById(rootView, id);
      if (clTopbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new FragmentInternalNewsBinding((FrameLayout) rootView, clTopbar, ivBack, rvNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
