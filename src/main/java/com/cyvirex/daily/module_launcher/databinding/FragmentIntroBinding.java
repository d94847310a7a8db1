/*
 * Binds the intro layout (fragment_intro), a FrameLayout root holding the vp_intro ViewPager2.
 * inflate builds the tree, optionally adds it to a parent, and passes it to bind, which finds the
 * pager and returns the binding.
 */
package com.cyvirex.daily.module_launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvirex.daily.module_launcher.R;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vpIntro;

  private FragmentIntroBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 vpIntro) {
    this.rootView = rootView;
    this.vpIntro = vpIntro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_intro;
      // If vp_intro is not found below the root, the break skips the constructor. The code after
      // the block then throws with that id's resource name.
      ViewPager2 vpIntro = ViewBindings.findChildViewById(rootView, id);
      if (vpIntro == null) {
        break missingId;
      }

      return new FragmentIntroBinding((FrameLayout) rootView, vpIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
