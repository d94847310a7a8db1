/*
 * Binds the video overlay: a FrameLayout root with a single TextView, tvDuration. bind searches
 * for that child once and throws if it is missing. The recommend-news binding relies on this when
 * it binds its included video layout.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvirex.daily.module_home.R;

/**
 * Binds layout module_news_layout_recommend_video: the video's length over the picture of the recommend-news page.
 */
public final class ModuleNewsLayoutRecommendVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDuration;

  private ModuleNewsLayoutRecommendVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the overlay root. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.module_news_layout_recommend_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutRecommendVideoBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, the break skips the return and id is still R.id.tv_duration. The message then
    // names tv_duration in its full package:type/entry form.
    missingId: {
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ModuleNewsLayoutRecommendVideoBinding((FrameLayout) rootView, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
