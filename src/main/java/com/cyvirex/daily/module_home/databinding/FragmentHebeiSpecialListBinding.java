/*
 * Binds the fragment_hebei_special_list tree, whose FrameLayout root is exposed both by getRoot
 * and by the clRoot field. bind casts the root, looks up the two remaining children by id, and
 * throws on the first one missing; inflate feeds it a freshly inflated tree.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvirex.daily.module_home.R;

/**
 * Binds layout fragment_hebei_special_list: the list of special topics and its load state.
 */
public final class FragmentHebeiSpecialListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FrameLayout loading;

  /**
   * Receives the same FrameLayout twice, as rootView and as clRoot.
   */
  private FragmentHebeiSpecialListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clRoot, @NonNull RecyclerView rvList, @NonNull FrameLayout loading) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvList = rvList;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHebeiSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHebeiSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the FrameLayout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_hebei_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHebeiSpecialListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is the root itself, not a child, so no lookup is made for it. A root that is not a
      // FrameLayout fails here with ClassCastException before any id is searched.
      FrameLayout clRoot = (FrameLayout) rootView;

      // Order matters only for the message: when both children are absent, rv_list is the one
      // named.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new FragmentHebeiSpecialListBinding((FrameLayout) rootView, clRoot, rvList, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
