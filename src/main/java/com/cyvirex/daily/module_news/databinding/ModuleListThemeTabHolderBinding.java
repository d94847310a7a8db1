/*
 * Binding for the theme tab holder layout: inflate builds the view tree, and bind resolves five
 * required children, including the nested RecyclerView, before constructing the holder. Unlike the
 * theme tab item binding, themeTabLay here is a separate child found by id, not the root, and the
 * root RelativeLayout is kept only for getRoot. A missing child stops binding with a
 * NullPointerException that names the first absent id.
 */
package com.cyvirex.daily.module_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_news.R;

public final class ModuleListThemeTabHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView themeTabIcon;

  /**
   * A child found by id, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout themeTabLay;

  @NonNull
  public final TextView themeTabMore;

  @NonNull
  public final ImageView themeTabOriginal;

  /**
   * The list view is only looked up here; its adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView viewThemeTabRv;

  private ModuleListThemeTabHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView themeTabIcon, @NonNull RelativeLayout themeTabLay,
      @NonNull TextView themeTabMore, @NonNull ImageView themeTabOriginal,
      @NonNull RecyclerView viewThemeTabRv) {
    this.rootView = rootView;
    this.themeTabIcon = themeTabIcon;
    this.themeTabLay = themeTabLay;
    this.themeTabMore = themeTabMore;
    this.themeTabOriginal = themeTabOriginal;
    this.viewThemeTabRv = viewThemeTabRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListThemeTabHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListThemeTabHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; parent supplies layout params, and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_theme_tab_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListThemeTabHolderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order, and a break leaves id at the failed one, so only the first
    // missing view is reported even if several are absent.
    missingId: {
      id = R.id.theme_tab_icon;
      ImageView themeTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (themeTabIcon == null) {
        break missingId;
      }

      id = R.id.theme_tab_lay;
      RelativeLayout themeTabLay = ViewBindings.findChildViewById(rootView, id);
      if (themeTabLay == null) {
        break missingId;
      }

      id = R.id.theme_tab_more;
      TextView themeTabMore = ViewBindings.findChildViewById(rootView, id);
      if (themeTabMore == null) {
        break missingId;
      }

      id = R.id.theme_tab_original;
      ImageView themeTabOriginal = ViewBindings.findChildViewById(rootView, id);
      if (themeTabOriginal == null) {
        break missingId;
      }

      id = R.id.view_theme_tab_rv;
      RecyclerView viewThemeTabRv = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeTabRv == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ModuleListThemeTabHolderBinding((RelativeLayout) rootView, themeTabIcon,
          themeTabLay, themeTabMore, themeTabOriginal, viewThemeTabRv);
    }
    // Example: without view_theme_tab_rv, id equals R.id.view_theme_tab_rv and the message ends
    // with its package:id/view_theme_tab_rv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
