/*
 * Binds the grid_hebei_matrix tree: a LinearLayout root holding one RecyclerView found by the
 * rv_matrix id. bind throws a NullPointerException naming rv_matrix when it is absent below the
 * root.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvirex.daily.module_home.R;

/**
 * Binds layout grid_hebei_matrix: a grid row of the media matrix.
 */
public final class GridHebeiMatrixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMatrix;

  private GridHebeiMatrixBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMatrix) {
    this.rootView = rootView;
    this.rvMatrix = rvMatrix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridHebeiMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridHebeiMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so root is the layout's own root; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.grid_hebei_matrix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridHebeiMatrixBinding bind(@NonNull View rootView) {
    int id;
    // The single break target; with only one lookup, the throw can only report rv_matrix.
    missingId: {
      id = R.id.rv_matrix;
      // Searches only the root's descendants, so a root that itself carries rv_matrix does not
      // count.
      RecyclerView rvMatrix = ViewBindings.findChildViewById(rootView, id);
      if (rvMatrix == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new GridHebeiMatrixBinding((LinearLayout) rootView, rvMatrix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
