/*
 * Binds a panel of four numbered groups, each with an image, a number text and a title text, under
 * a LinearLayout root. The inflate overloads inflate that panel and always finish in bind. bind
 * fetches all twelve children by ID and fails on the first absent one. The root doubles as
 * dataView, so the whole panel and its container are one view.
 */
package com.cyvirex.module_sunny_manager.databinding;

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

import com.cyvirex.module_sunny_manager.R;

public final class LayoutSunDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks up the twelve numbered fields in this order: images, then numbers, then titles,
   * each from 1 to 4. That is also the order in which a missing view is detected and reported.
   */
  @NonNull
  public final ImageView dataImg1;

  @NonNull
  public final ImageView dataImg2;

  @NonNull
  public final ImageView dataImg3;

  @NonNull
  public final ImageView dataImg4;

  @NonNull
  public final TextView dataNum1;

  @NonNull
  public final TextView dataNum2;

  @NonNull
  public final TextView dataNum3;

  @NonNull
  public final TextView dataNum4;

  @NonNull
  public final TextView dataTitle1;

  @NonNull
  public final TextView dataTitle2;

  @NonNull
  public final TextView dataTitle3;

  @NonNull
  public final TextView dataTitle4;

  /**
   * Holds the root itself, not a child, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout dataView;

  private LayoutSunDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView dataImg1,
      @NonNull ImageView dataImg2, @NonNull ImageView dataImg3, @NonNull ImageView dataImg4,
      @NonNull TextView dataNum1, @NonNull TextView dataNum2, @NonNull TextView dataNum3,
      @NonNull TextView dataNum4, @NonNull TextView dataTitle1, @NonNull TextView dataTitle2,
      @NonNull TextView dataTitle3, @NonNull TextView dataTitle4,
      @NonNull LinearLayout dataView) {
    this.rootView = rootView;
    this.dataImg1 = dataImg1;
    this.dataImg2 = dataImg2;
    this.dataImg3 = dataImg3;
    this.dataImg4 = dataImg4;
    this.dataNum1 = dataNum1;
    this.dataNum2 = dataNum2;
    this.dataNum3 = dataNum3;
    this.dataNum4 = dataNum4;
    this.dataTitle1 = dataTitle1;
    this.dataTitle2 = dataTitle2;
    this.dataTitle3 = dataTitle3;
    this.dataTitle4 = dataTitle4;
    this.dataView = dataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSunDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSunDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false whatever the argument is, so the returned view is this
    // layout's root and not the parent. The caller's flag is applied by addView below.
    View root = inflater.inflate(R.layout.layout_sun_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSunDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is overwritten before every lookup, so the exception names the first absent view in
    // lookup order. For example, with data_num_2 and data_title_1 both missing, data_num_2 is
    // reported because numbers are checked before titles.
    missingId: {
      id = R.id.data_img_1;
      ImageView dataImg1 = ViewBindings.findChildViewById(rootView, id);
      if (dataImg1 == null) {
        break missingId;
      }

      id = R.id.data_img_2;
      ImageView dataImg2 = ViewBindings.findChildViewById(rootView, id);
      if (dataImg2 == null) {
        break missingId;
      }

      id = R.id.data_img_3;
      ImageView dataImg3 = ViewBindings.findChildViewById(rootView, id);
      if (dataImg3 == null) {
        break missingId;
      }

      id = R.id.data_img_4;
      ImageView dataImg4 = ViewBindings.findChildViewById(rootView, id);
      if (dataImg4 == null) {
        break missingId;
      }

      id = R.id.data_num_1;
      TextView dataNum1 = ViewBindings.findChildViewById(rootView, id);
      if (dataNum1 == null) {
        break missingId;
      }

      id = R.id.data_num_2;
      TextView dataNum2 = ViewBindings.findChildViewById(rootView, id);
      if (dataNum2 == null) {
        break missingId;
      }

      id = R.id.data_num_3;
      TextView dataNum3 = ViewBindings.findChildViewById(rootView, id);
      if (dataNum3 == null) {
        break missingId;
      }

      id = R.id.data_num_4;
      TextView dataNum4 = ViewBindings.findChildViewById(rootView, id);
      if (dataNum4 == null) {
        break missingId;
      }

      id = R.id.data_title_1;
      TextView dataTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle1 == null) {
        break missingId;
      }

      id = R.id.data_title_2;
      TextView dataTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle2 == null) {
        break missingId;
      }

      id = R.id.data_title_3;
      TextView dataTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle3 == null) {
        break missingId;
      }

      id = R.id.data_title_4;
      TextView dataTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle4 == null) {
        break missingId;
      }

      // This runs after all twelve lookups, so a root that is not a LinearLayout passes every
      // lookup and only then throws ClassCastException here.
      LinearLayout dataView = (LinearLayout) rootView;

      return new LayoutSunDataBinding((LinearLayout) rootView, dataImg1, dataImg2, dataImg3,
          dataImg4, dataNum1, dataNum2, dataNum3, dataNum4, dataTitle1, dataTitle2, dataTitle3,
          dataTitle4, dataView);
    }
    // Reached only through a break. The resource name replaces the raw integer so that the message
    // shows which layout ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
