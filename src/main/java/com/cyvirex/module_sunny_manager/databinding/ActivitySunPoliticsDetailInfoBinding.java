/*
 * Binds the activity_sun_politics_detail_info layout, giving typed access to eighteen child views.
 * These include a share button, a set of text views with their LinearLayout and RelativeLayout
 * containers, and a measured recycler list. inflate produces the view tree and passes it to bind,
 * which resolves every child before constructing the binding. A single missing child stops the
 * whole bind with a NullPointerException naming that child, and no partial binding is returned.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.common.view.recyclerview.MeasureReycleView;
import com.cyvirex.module_sunny_manager.R;

public final class ActivitySunPoliticsDetailInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public rootView field refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView sunBottomImg;

  @NonNull
  public final LinearLayout sunBottomLay;

  @NonNull
  public final TextView sunBottomOne;

  @NonNull
  public final TextView sunBottomSm;

  @NonNull
  public final TextView sunDepName;

  @NonNull
  public final TextView sunDetailContent;

  @NonNull
  public final LinearLayout sunDetailLay;

  @NonNull
  public final TextView sunDetailReason;

  @NonNull
  public final LinearLayout sunDetailReasonLay;

  @NonNull
  public final TextView sunDetailStatus;

  @NonNull
  public final TextView sunDetailTitle;

  @NonNull
  public final RelativeLayout sunInfoLay;

  @NonNull
  public final TextView sunMsgId;

  @NonNull
  public final LinearLayout sunReplyLay;

  /**
   * Typed as MeasureReycleView here, while the sun_news and sun_politics_my bindings in this
   * package bind the same sun_rv_new id as VerticalRecyclerView. Each binding casts to the class
   * its own layout declares.
   */
  @NonNull
  public final MeasureReycleView sunRvNew;

  @NonNull
  public final TextView sunTime;

  @NonNull
  public final RelativeLayout sunTitleTopLay;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has found.
   * The constructor itself checks nothing.
   */
  private ActivitySunPoliticsDetailInfoBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageButton btnShare, @NonNull RelativeLayout rootView,
      @NonNull ImageView sunBottomImg, @NonNull LinearLayout sunBottomLay,
      @NonNull TextView sunBottomOne, @NonNull TextView sunBottomSm, @NonNull TextView sunDepName,
      @NonNull TextView sunDetailContent, @NonNull LinearLayout sunDetailLay,
      @NonNull TextView sunDetailReason, @NonNull LinearLayout sunDetailReasonLay,
      @NonNull TextView sunDetailStatus, @NonNull TextView sunDetailTitle,
      @NonNull RelativeLayout sunInfoLay, @NonNull TextView sunMsgId,
      @NonNull LinearLayout sunReplyLay, @NonNull MeasureReycleView sunRvNew,
      @NonNull TextView sunTime, @NonNull RelativeLayout sunTitleTopLay) {
    this.rootView_ = rootView_;
    this.btnShare = btnShare;
    this.rootView = rootView;
    this.sunBottomImg = sunBottomImg;
    this.sunBottomLay = sunBottomLay;
    this.sunBottomOne = sunBottomOne;
    this.sunBottomSm = sunBottomSm;
    this.sunDepName = sunDepName;
    this.sunDetailContent = sunDetailContent;
    this.sunDetailLay = sunDetailLay;
    this.sunDetailReason = sunDetailReason;
    this.sunDetailReasonLay = sunDetailReasonLay;
    this.sunDetailStatus = sunDetailStatus;
    this.sunDetailTitle = sunDetailTitle;
    this.sunInfoLay = sunInfoLay;
    this.sunMsgId = sunMsgId;
    this.sunReplyLay = sunReplyLay;
    this.sunRvNew = sunRvNew;
    this.sunTime = sunTime;
    this.sunTitleTopLay = sunTitleTopLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySunPoliticsDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunPoliticsDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets parent supply layout params
    // without automatic attachment. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_sun_politics_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunPoliticsDetailInfoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The root cast follows the btn_share lookup. A ViewGroup root that is not a RelativeLayout
      // is therefore detected only if the share button was found.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.sun_bottom_img;
      ImageView sunBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (sunBottomImg == null) {
        break missingId;
      }

      id = R.id.sun_bottom_lay;
      LinearLayout sunBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (sunBottomLay == null) {
        break missingId;
      }

      id = R.id.sun_bottom_one;
      TextView sunBottomOne = ViewBindings.findChildViewById(rootView, id);
      if (sunBottomOne == null) {
        break missingId;
      }

      id = R.id.sun_bottom_sm;
      TextView sunBottomSm = ViewBindings.findChildViewById(rootView, id);
      if (sunBottomSm == null) {
        break missingId;
      }

      id = R.id.sun_dep_name;
      TextView sunDepName = ViewBindings.findChildViewById(rootView, id);
      if (sunDepName == null) {
        break missingId;
      }

      id = R.id.sun_detail_content;
      TextView sunDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (sunDetailContent == null) {
        break missingId;
      }

      id = R.id.sun_detail_lay;
      LinearLayout sunDetailLay = ViewBindings.findChildViewById(rootView, id);
      if (sunDetailLay == null) {
        break missingId;
      }

      id = R.id.sun_detail_reason;
      TextView sunDetailReason = ViewBindings.findChildViewById(rootView, id);
      if (sunDetailReason == null) {
        break missingId;
      }

      id = R.id.sun_detail_reason_lay;
      LinearLayout sunDetailReasonLay = ViewBindings.findChildViewById(rootView, id);
      if (sunDetailReasonLay == null) {
        break missingId;
      }

      id = R.id.sun_detail_status;
      TextView sunDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (sunDetailStatus == null) {
        break missingId;
      }

      id = R.id.sun_detail_title;
      TextView sunDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (sunDetailTitle == null) {
        break missingId;
      }

      id = R.id.sun_info_lay;
      RelativeLayout sunInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (sunInfoLay == null) {
        break missingId;
      }

      id = R.id.sun_msg_id;
      TextView sunMsgId = ViewBindings.findChildViewById(rootView, id);
      if (sunMsgId == null) {
        break missingId;
      }

      id = R.id.sun_reply_lay;
      LinearLayout sunReplyLay = ViewBindings.findChildViewById(rootView, id);
      if (sunReplyLay == null) {
        break missingId;
      }

      id = R.id.sun_rv_new;
      // Cast to MeasureReycleView at this assignment. A view of another class under sun_rv_new in
      // this layout fails with ClassCastException, not with the missing-view error.
      MeasureReycleView sunRvNew = ViewBindings.findChildViewById(rootView, id);
      if (sunRvNew == null) {
        break missingId;
      }

      id = R.id.sun_time;
      TextView sunTime = ViewBindings.findChildViewById(rootView, id);
      if (sunTime == null) {
        break missingId;
      }

      id = R.id.sun_title_top_lay;
      RelativeLayout sunTitleTopLay = ViewBindings.findChildViewById(rootView, id);
      if (sunTitleTopLay == null) {
        break missingId;
      }

      // Argument order must match the constructor. The root appears twice, first as rootView_ and
      // third as rootView, with btnShare between them. Swapping same-typed arguments such as the
      // TextViews would still compile but would bind fields to the wrong views.
      return new ActivitySunPoliticsDetailInfoBinding((RelativeLayout) rootView, btnShare,
          rootView_, sunBottomImg, sunBottomLay, sunBottomOne, sunBottomSm, sunDepName,
          sunDetailContent, sunDetailLay, sunDetailReason, sunDetailReasonLay, sunDetailStatus,
          sunDetailTitle, sunInfoLay, sunMsgId, sunReplyLay, sunRvNew, sunTime, sunTitleTopLay);
    }
    // For example, if every view through sun_reply_lay is found but sun_rv_new is absent, id
    // equals R.id.sun_rv_new here, and the sun_time and sun_title_top_lay lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
