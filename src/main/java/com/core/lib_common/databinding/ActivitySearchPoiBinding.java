/*
 * Inflates the activity_search_poi layout and keeps typed references to its four required
 * children, a BGARefreshLayout, an EditText, an ImageView and a RecyclerView, under a LinearLayout
 * root. Both inflate overloads pass the new view to bind. bind looks each child up by id and
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.core.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.lib_common.R;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;

public final class ActivitySearchPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGARefreshLayout bgaRecyclerRefresh;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivSearchFlag;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySearchPoiBinding(@NonNull LinearLayout rootView,
      @NonNull BGARefreshLayout bgaRecyclerRefresh, @NonNull EditText etKeyword,
      @NonNull ImageView ivSearchFlag, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bgaRecyclerRefresh = bgaRecyclerRefresh;
    this.etKeyword = etKeyword;
    this.ivSearchFlag = ivSearchFlag;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done
    // separately below, so this keeps the inflated root rather than the parent that LayoutInflater
    // returns when it attaches.
    View root = inflater.inflate(R.layout.activity_search_poi, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPoiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bga_recycler_refresh;
      // findChildViewById returns the view under this id cast to the local's type, so a view of
      // another class here fails with ClassCastException rather than breaking out.
      BGARefreshLayout bgaRecyclerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bgaRecyclerRefresh == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_search_flag;
      ImageView ivSearchFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchFlag == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySearchPoiBinding((LinearLayout) rootView, bgaRecyclerRefresh, etKeyword,
          ivSearchFlag, recyclerView);
    }
    // id still holds the last id tried, so the message names the first missing child; if only
    // recycler_view is absent, its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
