/*
 * Gives typed, final references to the root and 29 child views of the fragment_setting layout, so
 * callers avoid repeated id lookups. Either inflate overload inflates that layout and hands the
 * result to bind. bind is the only caller of the private constructor. bind looks up each child by
 * id in a fixed order and throws on the first one missing, so every returned binding has all
 * fields set. Nothing changes after construction, and the binding holds no state beyond these view
 * references.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_usercenter.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind finds each numbered customSetting view and its Text counterpart separately by id anywhere
   * under the root, so this class does not require the TextView to sit inside the matching row.
   */
  @NonNull
  public final LinearLayout customSetting1;

  @NonNull
  public final TextView customSetting1Text;

  @NonNull
  public final LinearLayout customSetting2;

  @NonNull
  public final TextView customSetting2Text;

  @NonNull
  public final LinearLayout customSetting3;

  @NonNull
  public final TextView customSetting3Text;

  /**
   * Each field holds the view that bind found under the id spelled the same way in snake case,
   * here R.id.iv_right.
   */
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final LinearLayout userInfoBrowseHistory;

  @NonNull
  public final LinearLayout userInfoCamera;

  @NonNull
  public final LinearLayout userInfoGoSplash;

  @NonNull
  public final TextView userInfoInviteCodeView;

  @NonNull
  public final LinearLayout userInfoMessageCenter;

  @NonNull
  public final LinearLayout userInfoMessageCenterFrame;

  @NonNull
  public final TextView userInfoMessageCenterIndicator;

  /**
   * Declared as plain View, so bind accepts any view class for this id, and only View methods are
   * reachable without a cast; the same holds for the other tip-view and divider fields.
   */
  @NonNull
  public final View userInfoMessageCenterTipView;

  @NonNull
  public final LinearLayout userInfoMyFollow;

  @NonNull
  public final TextView userInfoMyFollowIndicator;

  @NonNull
  public final View userInfoMyFollowTipView;

  @NonNull
  public final View userInfoMyPacketDivider;

  @NonNull
  public final LinearLayout userInfoMyPacketFrame;

  @NonNull
  public final LinearLayout userInfoMyRedPackage;

  @NonNull
  public final LinearLayout userInfoOpenTime;

  /**
   * This is the only ConstraintLayout field, and bind assigns the lookup to this type. If the
   * layout uses another class for user_info_recommend, bind fails with ClassCastException instead
   * of the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout userInfoRecommend;

  @NonNull
  public final LinearLayout userInfoSecondarySetting;

  @NonNull
  public final LinearLayout userInfoUserPress;

  @NonNull
  public final View userInfoUserPressDivider;

  @NonNull
  public final LinearLayout userInfoUserPressFrame;

  @NonNull
  public final LinearLayout userInfoYglz;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * Argument order must match the call in bind exactly, because many parameters share a type and a
   * swap would still compile.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customSetting1, @NonNull TextView customSetting1Text,
      @NonNull LinearLayout customSetting2, @NonNull TextView customSetting2Text,
      @NonNull LinearLayout customSetting3, @NonNull TextView customSetting3Text,
      @NonNull ImageView ivRight, @NonNull TextView tvInvite,
      @NonNull LinearLayout userInfoBrowseHistory, @NonNull LinearLayout userInfoCamera,
      @NonNull LinearLayout userInfoGoSplash, @NonNull TextView userInfoInviteCodeView,
      @NonNull LinearLayout userInfoMessageCenter,
      @NonNull LinearLayout userInfoMessageCenterFrame,
      @NonNull TextView userInfoMessageCenterIndicator,
      @NonNull View userInfoMessageCenterTipView, @NonNull LinearLayout userInfoMyFollow,
      @NonNull TextView userInfoMyFollowIndicator, @NonNull View userInfoMyFollowTipView,
      @NonNull View userInfoMyPacketDivider, @NonNull LinearLayout userInfoMyPacketFrame,
      @NonNull LinearLayout userInfoMyRedPackage, @NonNull LinearLayout userInfoOpenTime,
      @NonNull ConstraintLayout userInfoRecommend,
      @NonNull LinearLayout userInfoSecondarySetting, @NonNull LinearLayout userInfoUserPress,
      @NonNull View userInfoUserPressDivider, @NonNull LinearLayout userInfoUserPressFrame,
      @NonNull LinearLayout userInfoYglz) {
    this.rootView = rootView;
    this.customSetting1 = customSetting1;
    this.customSetting1Text = customSetting1Text;
    this.customSetting2 = customSetting2;
    this.customSetting2Text = customSetting2Text;
    this.customSetting3 = customSetting3;
    this.customSetting3Text = customSetting3Text;
    this.ivRight = ivRight;
    this.tvInvite = tvInvite;
    this.userInfoBrowseHistory = userInfoBrowseHistory;
    this.userInfoCamera = userInfoCamera;
    this.userInfoGoSplash = userInfoGoSplash;
    this.userInfoInviteCodeView = userInfoInviteCodeView;
    this.userInfoMessageCenter = userInfoMessageCenter;
    this.userInfoMessageCenterFrame = userInfoMessageCenterFrame;
    this.userInfoMessageCenterIndicator = userInfoMessageCenterIndicator;
    this.userInfoMessageCenterTipView = userInfoMessageCenterTipView;
    this.userInfoMyFollow = userInfoMyFollow;
    this.userInfoMyFollowIndicator = userInfoMyFollowIndicator;
    this.userInfoMyFollowTipView = userInfoMyFollowTipView;
    this.userInfoMyPacketDivider = userInfoMyPacketDivider;
    this.userInfoMyPacketFrame = userInfoMyPacketFrame;
    this.userInfoMyRedPackage = userInfoMyRedPackage;
    this.userInfoOpenTime = userInfoOpenTime;
    this.userInfoRecommend = userInfoRecommend;
    this.userInfoSecondarySetting = userInfoSecondarySetting;
    this.userInfoUserPress = userInfoUserPress;
    this.userInfoUserPressDivider = userInfoUserPressDivider;
    this.userInfoUserPressFrame = userInfoUserPressFrame;
    this.userInfoYglz = userInfoYglz;
  }

  /**
   * Returns the view handed to bind; after the one-argument inflate it has no parent, so the
   * caller must place it in a hierarchy itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build layout params from, so layout_
   * attributes on the root element are not applied; the root gets default params when it is later
   * added to a parent.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise addView throws
   * NullPointerException; when it is false, the view stays detached.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand keeps the return value as the
    // inflated root rather than the parent, which is what bind needs; a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the root has already been added to parent
    // when the exception propagates.
    return bind(root);
  }

  /**
   * Expects the root of a fragment_setting tree. The lookups search only its descendants, so the
   * root itself is never matched against an id.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Labeled block: a successful run returns from inside it, while any break skips the return and
    // falls through to the throw with id still holding the id that failed.
    missingId: {
      // Order matters for error reports: if both tv_invite and user_info_camera are absent, the
      // exception names tv_invite because it is checked first.
      id = R.id.custom_setting_1;
      // findChildViewById is generic, so the assignment casts the found view; a view of an
      // incompatible class under this id throws ClassCastException here.
      LinearLayout customSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (customSetting1 == null) {
        break missingId;
      }

      id = R.id.custom_setting_1_text;
      TextView customSetting1Text = ViewBindings.findChildViewById(rootView, id);
      if (customSetting1Text == null) {
        break missingId;
      }

      id = R.id.custom_setting_2;
      LinearLayout customSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (customSetting2 == null) {
        break missingId;
      }

      id = R.id.custom_setting_2_text;
      TextView customSetting2Text = ViewBindings.findChildViewById(rootView, id);
      if (customSetting2Text == null) {
        break missingId;
      }

      id = R.id.custom_setting_3;
      LinearLayout customSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (customSetting3 == null) {
        break missingId;
      }

      id = R.id.custom_setting_3_text;
      TextView customSetting3Text = ViewBindings.findChildViewById(rootView, id);
      if (customSetting3Text == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.user_info_browse_history;
      LinearLayout userInfoBrowseHistory = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBrowseHistory == null) {
        break missingId;
      }

      id = R.id.user_info_camera;
      LinearLayout userInfoCamera = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCamera == null) {
        break missingId;
      }

      id = R.id.user_info_go_splash;
      LinearLayout userInfoGoSplash = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGoSplash == null) {
        break missingId;
      }

      id = R.id.user_info_invite_code_view;
      TextView userInfoInviteCodeView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoInviteCodeView == null) {
        break missingId;
      }

      id = R.id.user_info_message_center;
      LinearLayout userInfoMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMessageCenter == null) {
        break missingId;
      }

      id = R.id.user_info_message_center_frame;
      LinearLayout userInfoMessageCenterFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMessageCenterFrame == null) {
        break missingId;
      }

      id = R.id.user_info_message_center_indicator;
      TextView userInfoMessageCenterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMessageCenterIndicator == null) {
        break missingId;
      }

      id = R.id.user_info_message_center_tip_view;
      View userInfoMessageCenterTipView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMessageCenterTipView == null) {
        break missingId;
      }

      id = R.id.user_info_my_follow;
      LinearLayout userInfoMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMyFollow == null) {
        break missingId;
      }

      id = R.id.user_info_my_follow_indicator;
      TextView userInfoMyFollowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMyFollowIndicator == null) {
        break missingId;
      }

      id = R.id.user_info_my_follow_tip_view;
      View userInfoMyFollowTipView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMyFollowTipView == null) {
        break missingId;
      }

      id = R.id.user_info_my_packet_divider;
      View userInfoMyPacketDivider = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMyPacketDivider == null) {
        break missingId;
      }

      id = R.id.user_info_my_packet_frame;
      LinearLayout userInfoMyPacketFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMyPacketFrame == null) {
        break missingId;
      }

      id = R.id.user_info_my_red_package;
      LinearLayout userInfoMyRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMyRedPackage == null) {
        break missingId;
      }

      id = R.id.user_info_open_time;
      LinearLayout userInfoOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (userInfoOpenTime == null) {
        break missingId;
      }

      id = R.id.user_info_recommend;
      ConstraintLayout userInfoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRecommend == null) {
        break missingId;
      }

      id = R.id.user_info_secondary_setting;
      LinearLayout userInfoSecondarySetting = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSecondarySetting == null) {
        break missingId;
      }

      id = R.id.user_info_user_press;
      LinearLayout userInfoUserPress = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUserPress == null) {
        break missingId;
      }

      id = R.id.user_info_user_press_divider;
      View userInfoUserPressDivider = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUserPressDivider == null) {
        break missingId;
      }

      id = R.id.user_info_user_press_frame;
      LinearLayout userInfoUserPressFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUserPressFrame == null) {
        break missingId;
      }

      id = R.id.user_info_yglz;
      LinearLayout userInfoYglz = ViewBindings.findChildViewById(rootView, id);
      if (userInfoYglz == null) {
        break missingId;
      }

      // The cast runs only after all 29 lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new FragmentSettingBinding((LinearLayout) rootView, customSetting1, customSetting1Text,
          customSetting2, customSetting2Text, customSetting3, customSetting3Text, ivRight, tvInvite,
          userInfoBrowseHistory, userInfoCamera, userInfoGoSplash, userInfoInviteCodeView,
          userInfoMessageCenter, userInfoMessageCenterFrame, userInfoMessageCenterIndicator,
          userInfoMessageCenterTipView, userInfoMyFollow, userInfoMyFollowIndicator,
          userInfoMyFollowTipView, userInfoMyPacketDivider, userInfoMyPacketFrame,
          userInfoMyRedPackage, userInfoOpenTime, userInfoRecommend, userInfoSecondarySetting,
          userInfoUserPress, userInfoUserPressDivider, userInfoUserPressFrame, userInfoYglz);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the layout id, such as id/custom_setting_2.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
