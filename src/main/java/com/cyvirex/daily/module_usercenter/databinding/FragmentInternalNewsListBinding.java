/*
 * Inflates or wraps fragment_internal_news_list and exposes its FrameLayout root and the
 * rv_news_list RecyclerView. The two inflate overloads end in bind. When the list is absent, bind
 * fails with a NullPointerException that names the id, so a returned holder always carries a
 * non-null list.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_usercenter.R;

/**
 * Holds the views of fragment_internal_news_list: the article list.
 */
public final class FragmentInternalNewsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvNewsList;

  private FragmentInternalNewsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvNewsList) {
    this.rootView = rootView;
    this.rvNewsList = rvNewsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternalNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the layout's own
    // FrameLayout, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_internal_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalNewsListBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing ID is reported.
    int id;
    // With one child the labelled block has a single break exit, taken when rv_news_list is not
    // under rootView.
    missingId: {
      id = R.id.rv_news_list;
      RecyclerView rvNewsList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsList == null) {
        break missingId;
      }

      return new FragmentInternalNewsListBinding((FrameLayout) rootView, rvNewsList);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
