/*
 * Binds the journalist selection fragment's layout to typed, final view fields. inflate builds a
 * detached tree, optionally adds it to a parent, and then calls bind. bind finds three descendants
 * by ID before treating the root itself as the last field, then builds the holder. On the first
 * missing ID it throws with that ID's resource name instead of returning a partial binding.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.module_sunny_manager.R;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;

public final class FragmentSelectPostJournalistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGARefreshLayout bgaRefreshLayout;

  @NonNull
  public final ImageView ivShowEmptyInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout selectJournalRootView;

  private FragmentSelectPostJournalistBinding(@NonNull RelativeLayout rootView,
      @NonNull BGARefreshLayout bgaRefreshLayout, @NonNull ImageView ivShowEmptyInfo,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout selectJournalRootView) {
    this.rootView = rootView;
    this.bgaRefreshLayout = bgaRefreshLayout;
    this.ivShowEmptyInfo = ivShowEmptyInfo;
    this.recyclerView = recyclerView;
    this.selectJournalRootView = selectJournalRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPostJournalistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPostJournalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, and attachment follows separately. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_post_journalist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPostJournalistBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bgaRefreshLayout;
      // findChildViewById skips the root itself, so this ID must belong to a descendant.
      BGARefreshLayout bgaRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgaRefreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_show_empty_info;
      ImageView ivShowEmptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivShowEmptyInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed for this field, because it is the root view cast directly. The cast
      // happens only after all three lookups pass, so a non-RelativeLayout root fails here with
      // ClassCastException.
      RelativeLayout selectJournalRootView = (RelativeLayout) rootView;

      // getRoot and selectJournalRootView end up referring to the same RelativeLayout instance.
      return new FragmentSelectPostJournalistBinding((RelativeLayout) rootView, bgaRefreshLayout,
          ivShowEmptyInfo, recyclerView, selectJournalRootView);
    }
    // If the empty-info image is the only absent view, the refresh lookup has already passed and
    // the message ends in id/iv_show_empty_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
