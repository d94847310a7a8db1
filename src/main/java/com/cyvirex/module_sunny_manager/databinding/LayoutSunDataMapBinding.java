/*
 * Binds a map panel under a LinearLayout root: a WebView, a loading RelativeLayout, an error text
 * view and a ProgressBar. inflate hands the detached root to bind, which looks up the four
 * children in a fixed order and builds the holder only if all of them exist. The fields are final,
 * so the same views stay bound for the holder's lifetime. The class itself sets no visibility or
 * content on any of them.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.module_sunny_manager.R;

public final class LayoutSunDataMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout sunMapLoading;

  @NonNull
  public final WebView sunMapWv;

  @NonNull
  public final TextView wvMapErr;

  @NonNull
  public final ProgressBar wvMapPro;

  private LayoutSunDataMapBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout sunMapLoading, @NonNull WebView sunMapWv,
      @NonNull TextView wvMapErr, @NonNull ProgressBar wvMapPro) {
    this.rootView = rootView;
    this.sunMapLoading = sunMapLoading;
    this.sunMapWv = sunMapWv;
    this.wvMapErr = wvMapErr;
    this.wvMapPro = wvMapPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSunDataMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSunDataMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and addView below performs the attach, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_sun_data_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSunDataMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The lookup order is sun_map_loading, sun_map_wv, wv_map_err, then wv_map_pro. Because id is
    // reassigned before each lookup, the error names the first one absent. For example, when only
    // the last two are missing, wv_map_err is reported.
    missingId: {
      id = R.id.sun_map_loading;
      RelativeLayout sunMapLoading = ViewBindings.findChildViewById(rootView, id);
      if (sunMapLoading == null) {
        break missingId;
      }

      id = R.id.sun_map_wv;
      WebView sunMapWv = ViewBindings.findChildViewById(rootView, id);
      if (sunMapWv == null) {
        break missingId;
      }

      id = R.id.wv_map_err;
      TextView wvMapErr = ViewBindings.findChildViewById(rootView, id);
      if (wvMapErr == null) {
        break missingId;
      }

      id = R.id.wv_map_pro;
      ProgressBar wvMapPro = ViewBindings.findChildViewById(rootView, id);
      if (wvMapPro == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a non-LinearLayout root fails
      // here with ClassCastException rather than a missing-ID error.
      return new LayoutSunDataMapBinding((LinearLayout) rootView, sunMapLoading, sunMapWv,
          wvMapErr, wvMapPro);
    }
    // Resolving the name turns the integer ID into a readable identifier for the exception
    // message. It throws instead if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
