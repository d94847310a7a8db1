/*
 * Holds typed references to the views of the layout_sun_data_msg layout: a LinearLayout root with
 * a RelativeLayout, a WebView, a TextView and a ProgressBar beneath it. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up each child once and either returns the
 * filled holder or throws if a view is absent, and callers that already hold a tree can call bind
 * directly.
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

public final class LayoutSunDataMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout sunMsgLoading;

  @NonNull
  public final WebView sunMsgWv;

  @NonNull
  public final TextView wvMsgErr;

  @NonNull
  public final ProgressBar wvMsgPro;

  private LayoutSunDataMsgBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout sunMsgLoading, @NonNull WebView sunMsgWv,
      @NonNull TextView wvMsgErr, @NonNull ProgressBar wvMsgPro) {
    this.rootView = rootView;
    this.sunMsgLoading = sunMsgLoading;
    this.sunMsgWv = sunMsgWv;
    this.wvMsgErr = wvMsgErr;
    this.wvMsgPro = wvMsgPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSunDataMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSunDataMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's own root rather than parent.
    // Attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sun_data_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSunDataMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it holding the first missing id in this
      // order.
      id = R.id.sun_msg_loading;
      RelativeLayout sunMsgLoading = ViewBindings.findChildViewById(rootView, id);
      if (sunMsgLoading == null) {
        break missingId;
      }

      id = R.id.sun_msg_wv;
      WebView sunMsgWv = ViewBindings.findChildViewById(rootView, id);
      if (sunMsgWv == null) {
        break missingId;
      }

      id = R.id.wv_msg_err;
      TextView wvMsgErr = ViewBindings.findChildViewById(rootView, id);
      if (wvMsgErr == null) {
        break missingId;
      }

      id = R.id.wv_msg_pro;
      ProgressBar wvMsgPro = ViewBindings.findChildViewById(rootView, id);
      if (wvMsgPro == null) {
        break missingId;
      }

      return new LayoutSunDataMsgBinding((LinearLayout) rootView, sunMsgLoading, sunMsgWv, wvMsgErr,
          wvMsgPro);
    }
    // Reached only by a break; the id becomes its resource name, such as ...:id/sun_msg_wv, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
