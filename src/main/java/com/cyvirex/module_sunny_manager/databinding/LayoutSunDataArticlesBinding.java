/*
 * Binds the articles strip layout, which puts a logo image beside a MarqueeView of titles inside a
 * LinearLayout root. inflate produces that root and passes it to bind. bind requires the root to
 * be a LinearLayout and both child IDs to be present, and otherwise throws with the first missing
 * ID's resource name.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.MarqueeView;
import com.cyvirex.module_sunny_manager.R;

public final class LayoutSunDataArticlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout articleView;

  @NonNull
  public final ImageView sunFindLogo;

  @NonNull
  public final MarqueeView sunTitleSw;

  private LayoutSunDataArticlesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articleView, @NonNull ImageView sunFindLogo,
      @NonNull MarqueeView sunTitleSw) {
    this.rootView = rootView;
    this.articleView = articleView;
    this.sunFindLogo = sunFindLogo;
    this.sunTitleSw = sunTitleSw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSunDataArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSunDataArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sun_data_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSunDataArticlesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // rather than a missing-ID error.
      LinearLayout articleView = (LinearLayout) rootView;

      id = R.id.sun_find_logo;
      ImageView sunFindLogo = ViewBindings.findChildViewById(rootView, id);
      if (sunFindLogo == null) {
        break missingId;
      }

      id = R.id.sun_title_sw;
      // A missing sun_title_sw is reported only if sun_find_logo was found, because lookups stop
      // at the first absent view.
      MarqueeView sunTitleSw = ViewBindings.findChildViewById(rootView, id);
      if (sunTitleSw == null) {
        break missingId;
      }

      return new LayoutSunDataArticlesBinding((LinearLayout) rootView, articleView, sunFindLogo,
          sunTitleSw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
