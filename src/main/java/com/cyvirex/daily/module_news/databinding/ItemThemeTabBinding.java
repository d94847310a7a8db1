/*
 * Holds typed references into the theme tab item layout, whose RelativeLayout root doubles as the
 * themeTabLay field. inflate builds the layout and passes it to bind, which resolves the four
 * other child views by id and throws on the first one it cannot find. The private constructor is
 * called only when every lookup succeeds.
 */
package com.cyvirex.daily.module_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_news.R;

public final class ItemThemeTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout themeTabLay;

  @NonNull
  public final View themeTabLine;

  @NonNull
  public final View themeTabPoint;

  @NonNull
  public final TextView tvTitleNewsNormal;

  @NonNull
  public final TextView tvTitleNewsTime;

  private ItemThemeTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout themeTabLay, @NonNull View themeTabLine,
      @NonNull View themeTabPoint, @NonNull TextView tvTitleNewsNormal,
      @NonNull TextView tvTitleNewsTime) {
    this.rootView = rootView;
    this.themeTabLay = themeTabLay;
    this.themeTabLine = themeTabLine;
    this.themeTabPoint = themeTabPoint;
    this.tvTitleNewsNormal = tvTitleNewsNormal;
    this.tvTitleNewsTime = tvTitleNewsTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_theme_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeTabBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root itself is this field, so no id lookup is done. This cast runs before any lookup,
      // so a root that is not a RelativeLayout fails with ClassCastException even when all
      // children exist.
      RelativeLayout themeTabLay = (RelativeLayout) rootView;

      id = R.id.theme_tab_line;
      View themeTabLine = ViewBindings.findChildViewById(rootView, id);
      if (themeTabLine == null) {
        break missingId;
      }

      id = R.id.theme_tab_point;
      View themeTabPoint = ViewBindings.findChildViewById(rootView, id);
      if (themeTabPoint == null) {
        break missingId;
      }

      id = R.id.tv_title_news_normal;
      TextView tvTitleNewsNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNewsNormal == null) {
        break missingId;
      }

      // Last lookup; if it fails, id holds R.id.tv_title_news_time when control reaches the throw.
      id = R.id.tv_title_news_time;
      TextView tvTitleNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNewsTime == null) {
        break missingId;
      }

      return new ItemThemeTabBinding((RelativeLayout) rootView, themeTabLay, themeTabLine,
          themeTabPoint, tvTitleNewsNormal, tvTitleNewsTime);
    }
    // getResourceName turns the integer id into its package:id/name form, so the message names the
    // first missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
