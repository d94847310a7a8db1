/*
 * Gives typed access to the views of the module_youzan_page_view layout. inflate builds the layout
 * and hands its root to bind, which finds each required child by id and either returns an
 * immutable binding or throws an exception naming the first missing id.
 */
package com.cyvirex.daily.module_youzan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.CommonWebView;
import com.cyvirex.daily.module_youzan.R;

public final class LayoutPageYouzanViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout commonActivityRoot;

  @NonNull
  public final ImageView shopBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommonWebView view;

  private LayoutPageYouzanViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
                                      @NonNull LinearLayout commonActivityRoot, @NonNull ImageView shopBack,
                                      @NonNull TextView tvTitle, @NonNull CommonWebView view) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.commonActivityRoot = commonActivityRoot;
    this.shopBack = shopBack;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageYouzanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageYouzanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params, and the root is added by hand
    // below; that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_youzan_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageYouzanViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step writes its id before searching, so a break leaves the failing id in place: with
    // btn_back and shop_back found but tv_title absent, id ends as R.id.tv_title.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // There is no lookup here because this is the root itself, so the root must be a
      // LinearLayout or the cast throws, and one object fills both rootView and
      // commonActivityRoot.
      LinearLayout commonActivityRoot = (LinearLayout) rootView;

      id = R.id.shop_back;
      ImageView shopBack = ViewBindings.findChildViewById(rootView, id);
      if (shopBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      CommonWebView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutPageYouzanViewBinding((LinearLayout) rootView, btnBack, commonActivityRoot,
          shopBack, tvTitle, view);
    }
    // getResourceName turns the numeric id into its resource name for the message, and a missing
    // view is reported by throwing rather than by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
