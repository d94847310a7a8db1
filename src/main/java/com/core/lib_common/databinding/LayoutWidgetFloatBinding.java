/*
 * Inflates the floating widget layout and exposes its nineteen children as typed final fields on a
 * ConstraintLayout root. The inflate overloads create the view, optionally add it to a parent, and
 * pass it to bind. bind walks the ids one by one, keeping the current id in a local so that on the
 * first failed lookup it can throw naming that resource. A binding exists only after all lookups
 * pass, so callers can use every field without null checks.
 */
package com.core.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliya.view.banner.BannerView;
import com.core.lib_common.R;

/**
 * Binds layout core_layout_widget_float (the main program keeps layout_widget_float). All nineteen children are required, so a layout variant
 * lacking any one of them, such as the banner, cannot be bound at all.
 */
public final class LayoutWidgetFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ConstraintLayout clWindowFloatVideo;

  /**
   * Typed as plain View, so any view class at close_banner is accepted; closeUerInvite and
   * closeUserUplaod work the same way.
   */
  @NonNull
  public final View closeBanner;

  @NonNull
  public final View closeUerInvite;

  @NonNull
  public final View closeUserUplaod;

  @NonNull
  public final ImageView floatWindowVideo;

  @NonNull
  public final ImageView ivCancelBanner;

  @NonNull
  public final ImageView ivCancelUserInvite;

  @NonNull
  public final ImageView ivCancelUserUpload;

  @NonNull
  public final ImageView ivUserInvite;

  @NonNull
  public final ImageView ivUserUpload;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView newsAi;

  @NonNull
  public final ImageView newsZlbb;

  /**
   * rlBanner, rlUserInvite and rlUserUpload are found by id like the rest; this class only holds
   * them and sets nothing on them.
   */
  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlUserInvite;

  @NonNull
  public final RelativeLayout rlUserUpload;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvRecord;

  /**
   * Only bind calls this private constructor, and only after each argument was found, so none of
   * the nineteen fields can be null.
   */
  private LayoutWidgetFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerView, @NonNull ConstraintLayout clWindowFloatVideo,
      @NonNull View closeBanner, @NonNull View closeUerInvite, @NonNull View closeUserUplaod,
      @NonNull ImageView floatWindowVideo, @NonNull ImageView ivCancelBanner,
      @NonNull ImageView ivCancelUserInvite, @NonNull ImageView ivCancelUserUpload,
      @NonNull ImageView ivUserInvite, @NonNull ImageView ivUserUpload,
      @NonNull LinearLayout llContent, @NonNull ImageView newsAi, @NonNull ImageView newsZlbb,
      @NonNull RelativeLayout rlBanner, @NonNull RelativeLayout rlUserInvite,
      @NonNull RelativeLayout rlUserUpload, @NonNull TextView tvPic, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.clWindowFloatVideo = clWindowFloatVideo;
    this.closeBanner = closeBanner;
    this.closeUerInvite = closeUerInvite;
    this.closeUserUplaod = closeUserUplaod;
    this.floatWindowVideo = floatWindowVideo;
    this.ivCancelBanner = ivCancelBanner;
    this.ivCancelUserInvite = ivCancelUserInvite;
    this.ivCancelUserUpload = ivCancelUserUpload;
    this.ivUserInvite = ivUserInvite;
    this.ivUserUpload = ivUserUpload;
    this.llContent = llContent;
    this.newsAi = newsAi;
    this.newsZlbb = newsZlbb;
    this.rlBanner = rlBanner;
    this.rlUserInvite = rlUserInvite;
    this.rlUserUpload = rlUserUpload;
    this.tvPic = tvPic;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; attaching is left to the check
    // below so that the returned root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.core_layout_widget_float, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetFloatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor and drops to
    // the error path with id holding the failing resource.
    missingId: {
      id = R.id.banner_view;
      // The found view is cast to the local's type on assignment, so a view of the wrong class
      // under this id throws ClassCastException instead of breaking out.
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cl_window_float_video;
      ConstraintLayout clWindowFloatVideo = ViewBindings.findChildViewById(rootView, id);
      if (clWindowFloatVideo == null) {
        break missingId;
      }

      id = R.id.close_banner;
      View closeBanner = ViewBindings.findChildViewById(rootView, id);
      if (closeBanner == null) {
        break missingId;
      }

      id = R.id.close_uer_invite;
      View closeUerInvite = ViewBindings.findChildViewById(rootView, id);
      if (closeUerInvite == null) {
        break missingId;
      }

      id = R.id.close_user_uplaod;
      View closeUserUplaod = ViewBindings.findChildViewById(rootView, id);
      if (closeUserUplaod == null) {
        break missingId;
      }

      id = R.id.float_window_video;
      ImageView floatWindowVideo = ViewBindings.findChildViewById(rootView, id);
      if (floatWindowVideo == null) {
        break missingId;
      }

      id = R.id.iv_cancel_banner;
      ImageView ivCancelBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelBanner == null) {
        break missingId;
      }

      id = R.id.iv_cancel_user_invite;
      ImageView ivCancelUserInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelUserInvite == null) {
        break missingId;
      }

      id = R.id.iv_cancel_user_upload;
      ImageView ivCancelUserUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelUserUpload == null) {
        break missingId;
      }

      id = R.id.iv_user_invite;
      ImageView ivUserInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInvite == null) {
        break missingId;
      }

      id = R.id.iv_user_upload;
      ImageView ivUserUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUserUpload == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // Lookups search the views under rootView, not rootView itself, so none of these ids can
      // match the root.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.news_ai;
      ImageView newsAi = ViewBindings.findChildViewById(rootView, id);
      if (newsAi == null) {
        break missingId;
      }

      id = R.id.news_zlbb;
      ImageView newsZlbb = ViewBindings.findChildViewById(rootView, id);
      if (newsZlbb == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rl_user_invite;
      RelativeLayout rlUserInvite = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInvite == null) {
        break missingId;
      }

      id = R.id.rl_user_upload;
      RelativeLayout rlUserUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlUserUpload == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so a layout whose top view is not a ConstraintLayout
      // fails here.
      return new LayoutWidgetFloatBinding((ConstraintLayout) rootView, bannerView,
          clWindowFloatVideo, closeBanner, closeUerInvite, closeUserUplaod, floatWindowVideo,
          ivCancelBanner, ivCancelUserInvite, ivCancelUserUpload, ivUserInvite, ivUserUpload,
          llContent, newsAi, newsZlbb, rlBanner, rlUserInvite, rlUserUpload, tvPic, tvRecord);
    }
    // Lookups run in the order written, so with both rl_banner and tv_record missing the message
    // names only rl_banner; tv_record is reported only once rl_banner is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
