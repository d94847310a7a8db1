/*
 * Wraps the image overlay layout as just its FrameLayout root, since this binding tracks no child
 * views. inflate builds the view and passes it to bind, which only checks for null and casts. The
 * recommend-news binding calls bind for its included image layout.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cyvirex.daily.module_home.R;

/**
 * Binds layout module_news_layout_recommend_image: the image-text article's place over the picture of the recommend-news page.
 */
public final class ModuleNewsLayoutRecommendImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ModuleNewsLayoutRecommendImageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutRecommendImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutRecommendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_layout_recommend_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutRecommendImageBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but a caller can still pass null. The cast below
    // accepts null, so without this guard the binding would be built around a null root instead of
    // failing here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ModuleNewsLayoutRecommendImageBinding((FrameLayout) rootView);
  }
}
