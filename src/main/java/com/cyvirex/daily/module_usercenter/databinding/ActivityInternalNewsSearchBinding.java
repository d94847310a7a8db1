/*
 * Inflates or wraps the activity_internal_news_search layout and exposes its root LinearLayout
 * plus five children: the search button text, the input field, the back icon, the result
 * RecyclerView and the empty hint. Both inflate overloads pass through bind. bind finds the
 * children in a fixed order and builds the immutable holder only when all five are present.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_usercenter.R;

/**
 * Holds the views of activity_internal_news_search: the search bar, the result list and its hint.
 */
public final class ActivityInternalNewsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvEmptyHint;

  /**
   * Private: instances come only from bind, so every public field is non-null once a holder
   * exists.
   */
  private ActivityInternalNewsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSearch,
      @NonNull EditText etSearch,
      @NonNull ImageView ivBack,
      @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvEmptyHint) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rvSearchResult = rvSearchResult;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternalNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternalNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by hand after inflating with false so that the returned view is the
    // layout's root, which bind needs; inflating with true would return parent.
    View root = inflater.inflate(R.layout.activity_internal_news_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternalNewsSearchBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing ID is reported.
    int id;
    // The id variable is set again before each lookup, so when break leaves this block it still
    // holds the id of the view that was not found. For example, a layout without rv_search_result
    // exits after btn_search, et_search and iv_back were found, and the message names
    // rv_search_result.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityInternalNewsSearchBinding((LinearLayout) rootView, btnSearch, etSearch, ivBack, rvSearchResult, tvEmptyHint);
    }
    // Converts the failing numeric id into its resource name so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
