/*
 * Binds the item_hebei_matrix tree, a LinearLayout root with an ImageView and a TextView found by
 * id. inflate creates the tree and may attach it, and bind resolves iv_icon and then tv_name. A
 * missing id ends in a NullPointerException carrying its resource name.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvirex.daily.module_home.R;

/**
 * Binds layout item_hebei_matrix: one account of the media matrix: its icon and name.
 */
public final class ItemHebeiMatrixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ItemHebeiMatrixBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHebeiMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHebeiMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params; attachToRoot is false, so the item root is
    // returned.
    View root = inflater.inflate(R.layout.item_hebei_matrix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHebeiMatrixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Tried only when iv_icon was found; if both are missing, the message names iv_icon.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHebeiMatrixBinding((LinearLayout) rootView, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the id left over from the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
