/*
 * Binds one intro page item (item_fragment_intro), a FrameLayout root holding the iv_intro
 * ImageView. inflate creates the tree and passes it to bind, which looks up the image and wraps
 * the root and the image in the binding.
 */
package com.cyvirex.daily.module_launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_launcher.R;

public final class ItemFragmentIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIntro;

  private ItemFragmentIntroBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIntro) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached. When attachToParent is true it is added here, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_intro;
      // Lookups go through the root's children, so an id on the root itself would not be found. A
      // null result breaks to the throw below.
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      return new ItemFragmentIntroBinding((FrameLayout) rootView, ivIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
