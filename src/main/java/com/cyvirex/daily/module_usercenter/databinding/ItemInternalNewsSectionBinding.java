/*
 * Binds the section item layout, finding its article RecyclerView, section image and more label
 * once under a LinearLayout root. Both inflate overloads route through bind, so every returned
 * instance has all three views set or the call has thrown.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_usercenter.R;

public final class ItemInternalNewsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvArticleList;

  @NonNull
  public final ImageView sectionIv;

  @NonNull
  public final TextView tvMore;

  private ItemInternalNewsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvArticleList, @NonNull ImageView sectionIv, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvArticleList = rvArticleList;
    this.sectionIv = sectionIv;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternalNewsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are dropped, since the inflater has no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternalNewsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_internal_news_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternalNewsSectionBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.rv_article_list;
      // The order of these lookups decides which ID is named when several are absent; with
      // rv_article_list and tv_more both missing, the error names rv_article_list.
      RecyclerView rvArticleList = ViewBindings.findChildViewById(rootView, id);
      if (rvArticleList == null) {
        break missingId;
      }

      id = R.id.section_iv;
      ImageView sectionIv = ViewBindings.findChildViewById(rootView, id);
      if (sectionIv == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayout root, matching the return type of getRoot.
      return new ItemInternalNewsSectionBinding((LinearLayout) rootView, rvArticleList, sectionIv,
          tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout out of step with this class rather than a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
