/*
 * Inflates or binds the article list-item layout and keeps its root and its summary and title text
 * views in final fields, so callers reach them without repeated lookups. Both inflate overloads
 * finish in bind, which either returns a fully populated instance or throws, so no field is ever
 * null.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_usercenter.R;

public final class ItemInternalNewsListArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArticleSummary;

  @NonNull
  public final TextView tvArticleTitle;

  private ItemInternalNewsListArticleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArticleSummary, @NonNull TextView tvArticleTitle) {
    this.rootView = rootView;
    this.tvArticleSummary = tvArticleSummary;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternalNewsListArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternalNewsListArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attaching happens separately, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_internal_news_list_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternalNewsListArticleBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.tv_article_summary;
      TextView tvArticleSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleSummary == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemInternalNewsListArticleBinding((LinearLayout) rootView, tvArticleSummary,
          tvArticleTitle);
    }
    // id still holds the lookup that failed: if only the title is missing, this names
    // tv_article_title in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
