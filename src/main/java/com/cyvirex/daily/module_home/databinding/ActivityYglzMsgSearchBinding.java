/*
 * Gives typed access to the six child views of the activity_yglz_msg_search tree, whose root must
 * be a LinearLayout. inflate builds the tree without attaching it, adds it to the parent itself
 * when asked, and hands it to bind. bind resolves each id in turn and throws on the first one it
 * cannot find, so a binding exists only when all six views are present.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.widget.LoadingAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds layout activity_yglz_msg_search: search of the board's messages.
 */
public final class ActivityYglzMsgSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LoadingAnimationView animationLoading;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private ActivityYglzMsgSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput, @NonNull TextView tvCancel, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvResult, @NonNull FrameLayout loading, @NonNull LoadingAnimationView animationLoading) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.refreshLayout = refreshLayout;
    this.rvResult = rvResult;
    this.loading = loading;
    this.animationLoading = animationLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYglzMsgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYglzMsgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.activity_yglz_msg_search, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYglzMsgSearchBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means the lookup just made returned null; id still holds that
    // lookup's value for the message.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Looked up last, so its absence is reported only when the five earlier ids are all found.
      id = R.id.animation_loading;
      LoadingAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the tree's root is not a LinearLayout.
      return new ActivityYglzMsgSearchBinding((LinearLayout) rootView, etInput, tvCancel, refreshLayout, rvResult, loading, animationLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
