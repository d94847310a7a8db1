/*
 * Binds the item_internal_news_header layout, whose root is a RelativeLayout, to five typed final
 * fields: four ImageViews and a nested RelativeLayout. inflate creates the view tree and passes it
 * to bind. bind looks the children up by id in the order btn_monthly, btn_search, btn_weekly,
 * internal_news_bg, ll_search, and stops at the first one that is absent. The constructor is
 * private and reached only from bind, so every binding it returns has all five fields non-null.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_usercenter.R;

public final class ItemInternalNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMonthly;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnWeekly;

  @NonNull
  public final ImageView internalNewsBg;

  /**
   * Unlike the four ImageView fields, this one is a RelativeLayout, so a different view class
   * under ll_search makes bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RelativeLayout llSearch;

  private ItemInternalNewsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnMonthly, @NonNull ImageView btnSearch, @NonNull ImageView btnWeekly,
      @NonNull ImageView internalNewsBg, @NonNull RelativeLayout llSearch) {
    this.rootView = rootView;
    this.btnMonthly = btnMonthly;
    this.btnSearch = btnSearch;
    this.btnWeekly = btnWeekly;
    this.internalNewsBg = internalNewsBg;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is typed RelativeLayout, matching the cast in bind, so callers can use
    // RelativeLayout methods on it without casting.
    return rootView;
  }

  @NonNull
  public static ItemInternalNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternalNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the header root rather than parent; a true
    // attachToParent adds it afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_internal_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternalNewsHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_monthly;
      ImageView btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_weekly;
      ImageView btnWeekly = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekly == null) {
        break missingId;
      }

      id = R.id.internal_news_bg;
      ImageView internalNewsBg = ViewBindings.findChildViewById(rootView, id);
      if (internalNewsBg == null) {
        break missingId;
      }

      id = R.id.ll_search;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another class throws ClassCastException only
      // after all five children have been found.
      return new ItemInternalNewsHeaderBinding((RelativeLayout) rootView, btnMonthly, btnSearch,
          btnWeekly, internalNewsBg, llSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
