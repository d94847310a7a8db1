/*
 * Binds the splash ad layout (fragment_splash_ad): a FrameLayout root with the cb_volumn CheckBox,
 * the iv_splash ImageView and an ExoPlayer PlayerView. bind finds the three in order and builds
 * the binding only if all of them exist. Both inflate forms go through bind, so a binding never
 * holds a null view.
 */
package com.cyvirex.daily.module_launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_launcher.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentSplashAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbVolumn;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final PlayerView pvSplash;

  private FragmentSplashAdBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbVolumn,
      @NonNull ImageView ivSplash,
      @NonNull PlayerView pvSplash) {
    this.rootView = rootView;
    this.cbVolumn = cbVolumn;
    this.ivSplash = ivSplash;
    this.pvSplash = pvSplash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attachToRoot false leaves the
    // add to the check below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the missing view. A layout
      // lacking only pv_splash fails with pv_splash's resource name.
      id = R.id.cb_volumn;
      CheckBox cbVolumn = ViewBindings.findChildViewById(rootView, id);
      if (cbVolumn == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.pv_splash;
      PlayerView pvSplash = ViewBindings.findChildViewById(rootView, id);
      if (pvSplash == null) {
        break missingId;
      }

      return new FragmentSplashAdBinding((FrameLayout) rootView, cbVolumn, ivSplash, pvSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
