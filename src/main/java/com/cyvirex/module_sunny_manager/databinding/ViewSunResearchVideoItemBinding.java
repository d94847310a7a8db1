/*
 * Holds typed references to the child views of the view_sun_research_video_item layout, whose
 * RelativeLayout root is also exposed as sumMgsImgLay. inflate inflates the layout and passes its
 * root to bind. bind casts the root, then requires the image and title children by ID, and it
 * throws naming the first one that is missing.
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

public final class ViewSunResearchVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout sumMgsImgLay;

  @NonNull
  public final RoundedImageView sunItemImg;

  @NonNull
  public final TextView sunItemTitle;

  private ViewSunResearchVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sumMgsImgLay, @NonNull RoundedImageView sunItemImg,
      @NonNull TextView sunItemTitle) {
    this.rootView = rootView;
    this.sumMgsImgLay = sumMgsImgLay;
    this.sunItemImg = sunItemImg;
    this.sunItemTitle = sunItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSunResearchVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSunResearchVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sun_research_video_item, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSunResearchVideoItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below names the missing view; if both children are
    // absent, only sun_item_img is reported.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a RelativeLayout throws ClassCastException
      // before any child is checked.
      RelativeLayout sumMgsImgLay = (RelativeLayout) rootView;

      id = R.id.sun_item_img;
      RoundedImageView sunItemImg = ViewBindings.findChildViewById(rootView, id);
      if (sunItemImg == null) {
        break missingId;
      }

      id = R.id.sun_item_title;
      TextView sunItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (sunItemTitle == null) {
        break missingId;
      }

      return new ViewSunResearchVideoItemBinding((RelativeLayout) rootView, sumMgsImgLay,
          sunItemImg, sunItemTitle);
    }
    // Turns the numeric ID into its resource name and reports it as an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
