/*
 * Binds the live overlay: a FrameLayout root containing three LinearLayout rows, each followed by
 * a TextView. bind resolves all six children in order. It either returns them together or throws,
 * naming the first one absent. It is reached through the inflate methods and also called directly
 * by the recommend-news binding for its included live layout.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvirex.daily.module_home.R;

/**
 * Binds layout module_news_layout_recommend_live: the live's state (ended, on air, announced) over the picture of the recommend-news page.
 */
public final class ModuleNewsLayoutRecommendLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llLiveStateEnd;

  /**
   * The field name follows the layout id tv_fin_preview_prople, spelling included, so a change to
   * either must be made to both.
   */
  @NonNull
  public final TextView tvFinPreviewProple;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final TextView tvLivingPeople;

  @NonNull
  public final LinearLayout llLiveStatePreview;

  @NonNull
  public final TextView tvPreviewProple;

  private ModuleNewsLayoutRecommendLiveBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llLiveStateEnd, @NonNull TextView tvFinPreviewProple, @NonNull LinearLayout llLiving, @NonNull TextView tvLivingPeople, @NonNull LinearLayout llLiveStatePreview, @NonNull TextView tvPreviewProple) {
    this.rootView = rootView;
    this.llLiveStateEnd = llLiveStateEnd;
    this.tvFinPreviewProple = tvFinPreviewProple;
    this.llLiving = llLiving;
    this.tvLivingPeople = tvLivingPeople;
    this.llLiveStatePreview = llLiveStatePreview;
    this.tvPreviewProple = tvPreviewProple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutRecommendLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutRecommendLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the overlay root. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.module_news_layout_recommend_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutRecommendLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks go: ended row, its text, on-air row, its text, preview row, its text. If the
      // layout drops a whole row, the reported id is that row's LinearLayout, since it is checked
      // before its text.
      id = R.id.ll_live_state_end;
      LinearLayout llLiveStateEnd = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStateEnd == null) {
        break missingId;
      }

      id = R.id.tv_fin_preview_prople;
      TextView tvFinPreviewProple = ViewBindings.findChildViewById(rootView, id);
      if (tvFinPreviewProple == null) {
        break missingId;
      }

      id = R.id.ll_living;
      LinearLayout llLiving = ViewBindings.findChildViewById(rootView, id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.tv_living_people;
      TextView tvLivingPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingPeople == null) {
        break missingId;
      }

      id = R.id.ll_live_state_preview;
      LinearLayout llLiveStatePreview = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStatePreview == null) {
        break missingId;
      }

      id = R.id.tv_preview_prople;
      TextView tvPreviewProple = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewProple == null) {
        break missingId;
      }

      // Three LinearLayout and three TextView arguments alternate here. The order must match the
      // constructor, or rows and texts would be swapped without any compile error.
      return new ModuleNewsLayoutRecommendLiveBinding((FrameLayout) rootView, llLiveStateEnd, tvFinPreviewProple, llLiving, tvLivingPeople, llLiveStatePreview, tvPreviewProple);
    }
    // Reached only through a break, with id still holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
