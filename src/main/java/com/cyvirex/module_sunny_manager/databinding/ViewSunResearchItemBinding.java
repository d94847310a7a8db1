/*
 * Holds typed references to the child views of the view_sun_research_item layout, whose
 * RelativeLayout root is also exposed as sunMsgItem. inflate inflates the layout and passes its
 * root to bind. bind casts the root, then requires the image, time and title children by ID, and
 * it throws with the first missing ID's name if any of them is absent.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.common.view.roundedimage.RoundedImageView;
import com.cyvirex.module_sunny_manager.R;

public final class ViewSunResearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind stores the cast root in both fields.
   */
  @NonNull
  public final RelativeLayout sunMsgItem;

  @NonNull
  public final RoundedImageView sunNewsImg;

  @NonNull
  public final TextView sunNewsTime;

  @NonNull
  public final TextView sunNewsTitle;

  private ViewSunResearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sunMsgItem, @NonNull RoundedImageView sunNewsImg,
      @NonNull TextView sunNewsTime, @NonNull TextView sunNewsTitle) {
    this.rootView = rootView;
    this.sunMsgItem = sunMsgItem;
    this.sunNewsImg = sunNewsImg;
    this.sunNewsTime = sunNewsTime;
    this.sunNewsTitle = sunNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSunResearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSunResearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sun_research_item, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSunResearchItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found;
    // checks stop at the first miss in the order image, time, title.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view exception.
      RelativeLayout sunMsgItem = (RelativeLayout) rootView;

      id = R.id.sun_news_img;
      RoundedImageView sunNewsImg = ViewBindings.findChildViewById(rootView, id);
      if (sunNewsImg == null) {
        break missingId;
      }

      id = R.id.sun_news_time;
      TextView sunNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (sunNewsTime == null) {
        break missingId;
      }

      id = R.id.sun_news_title;
      TextView sunNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sunNewsTitle == null) {
        break missingId;
      }

      return new ViewSunResearchItemBinding((RelativeLayout) rootView, sunMsgItem, sunNewsImg,
          sunNewsTime, sunNewsTitle);
    }
    // The numeric ID becomes its resource name in the message of the unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
