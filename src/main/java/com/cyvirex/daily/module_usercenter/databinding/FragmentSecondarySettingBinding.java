/*
 * Binds the views of the fragment_secondary_setting layout to typed final fields, so callers can
 * reach the settings screen's switches, font-size radio buttons, labels and row containers without
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads or
 * passes an already inflated root to bind. Both paths end in bind, which finds every required
 * child by id and hands them all to the private constructor. If any child is absent, bind throws
 * instead of returning, so a binding instance exists only with every field set. An instance holds
 * nothing beyond these view references.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_usercenter.R;

/**
 * Holds one reference per required child of the layout, plus the root; instances come only from
 * bind, because the constructor is private.
 */
public final class FragmentSecondarySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout; it is the
   * same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearCacheTip;

  @NonNull
  public final TextView functionName;

  @NonNull
  public final SwitchCompat pushNews;

  @NonNull
  public final SwitchCompat pushPreferenceBreakingNews;

  @NonNull
  public final SwitchCompat pushPreferenceLocalNews;

  @NonNull
  public final SwitchCompat pushPreferenceNewsActivity;

  @NonNull
  public final RadioButton setFontSizeBig;

  @NonNull
  public final RadioGroup setFontSizeGroup;

  @NonNull
  public final RadioButton setFontSizeNormal;

  @NonNull
  public final RadioButton setFontSizeSmall;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout userInfoAbout;

  @NonNull
  public final LinearLayout userInfoCleanCacheFrame;

  @NonNull
  public final LinearLayout userInfoClearCache;

  @NonNull
  public final LinearLayout userInfoCopyright;

  @NonNull
  public final LinearLayout userInfoFeedback;

  @NonNull
  public final LinearLayout userInfoFontSizeFrame;

  @NonNull
  public final LinearLayout userInfoLogOff;

  @NonNull
  public final TextView userInfoLogout;

  @NonNull
  public final LinearLayout userInfoPrivacy;

  @NonNull
  public final SwitchCompat userInfoRecommendHome;

  @NonNull
  public final ImageView userInfoRecommendSwitch;

  @NonNull
  public final LinearLayout userInfoSpecialSetting;

  @NonNull
  public final LinearLayout userInfoSpecialSettingFrame;

  /**
   * Typed as plain View rather than a widget subclass, so only View methods such as visibility
   * changes are available on it without a cast.
   */
  @NonNull
  public final View userInfoUpdateTipView;

  @NonNull
  public final LinearLayout userInfoUpdateVersionContainer;

  @NonNull
  public final TextView userInfoVersionCode;

  @NonNull
  public final SwitchCompat userInfoVideoWifi;

  @NonNull
  public final LinearLayout userPushSettingFrame;

  /**
   * Private so the only way to obtain an instance is through bind, which has already checked every
   * argument against null; the constructor itself does no checks and only stores references.
   */
  private FragmentSecondarySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearCacheTip, @NonNull TextView functionName,
      @NonNull SwitchCompat pushNews, @NonNull SwitchCompat pushPreferenceBreakingNews,
      @NonNull SwitchCompat pushPreferenceLocalNews,
      @NonNull SwitchCompat pushPreferenceNewsActivity, @NonNull RadioButton setFontSizeBig,
      @NonNull RadioGroup setFontSizeGroup, @NonNull RadioButton setFontSizeNormal,
      @NonNull RadioButton setFontSizeSmall, @NonNull TextView textView11,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull LinearLayout userInfoAbout, @NonNull LinearLayout userInfoCleanCacheFrame,
      @NonNull LinearLayout userInfoClearCache, @NonNull LinearLayout userInfoCopyright,
      @NonNull LinearLayout userInfoFeedback, @NonNull LinearLayout userInfoFontSizeFrame,
      @NonNull LinearLayout userInfoLogOff, @NonNull TextView userInfoLogout,
      @NonNull LinearLayout userInfoPrivacy, @NonNull SwitchCompat userInfoRecommendHome,
      @NonNull ImageView userInfoRecommendSwitch, @NonNull LinearLayout userInfoSpecialSetting,
      @NonNull LinearLayout userInfoSpecialSettingFrame, @NonNull View userInfoUpdateTipView,
      @NonNull LinearLayout userInfoUpdateVersionContainer, @NonNull TextView userInfoVersionCode,
      @NonNull SwitchCompat userInfoVideoWifi, @NonNull LinearLayout userPushSettingFrame) {
    // Each parameter is stored in the field of the same name; the order of the constructor's
    // parameters must match the argument order in bind, since several neighbours share a type and
    // a swap would still compile.
    this.rootView = rootView;
    this.clearCacheTip = clearCacheTip;
    this.functionName = functionName;
    this.pushNews = pushNews;
    this.pushPreferenceBreakingNews = pushPreferenceBreakingNews;
    this.pushPreferenceLocalNews = pushPreferenceLocalNews;
    this.pushPreferenceNewsActivity = pushPreferenceNewsActivity;
    this.setFontSizeBig = setFontSizeBig;
    this.setFontSizeGroup = setFontSizeGroup;
    this.setFontSizeNormal = setFontSizeNormal;
    this.setFontSizeSmall = setFontSizeSmall;
    this.textView11 = textView11;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.userInfoAbout = userInfoAbout;
    this.userInfoCleanCacheFrame = userInfoCleanCacheFrame;
    this.userInfoClearCache = userInfoClearCache;
    this.userInfoCopyright = userInfoCopyright;
    this.userInfoFeedback = userInfoFeedback;
    this.userInfoFontSizeFrame = userInfoFontSizeFrame;
    this.userInfoLogOff = userInfoLogOff;
    this.userInfoLogout = userInfoLogout;
    this.userInfoPrivacy = userInfoPrivacy;
    this.userInfoRecommendHome = userInfoRecommendHome;
    this.userInfoRecommendSwitch = userInfoRecommendSwitch;
    this.userInfoSpecialSetting = userInfoSpecialSetting;
    this.userInfoSpecialSettingFrame = userInfoSpecialSettingFrame;
    this.userInfoUpdateTipView = userInfoUpdateTipView;
    this.userInfoUpdateVersionContainer = userInfoUpdateVersionContainer;
    this.userInfoVersionCode = userInfoVersionCode;
    this.userInfoVideoWifi = userInfoVideoWifi;
    this.userPushSettingFrame = userPushSettingFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondarySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ width and height attributes are dropped until some later parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondarySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is wanted, so the inflater returns the
    // layout root itself rather than the parent; the parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_secondary_setting, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating, so the returned binding still points at the layout root
      // while the view tree now hangs under parent.
      parent.addView(root);
    }
    // Both inflate overloads share bind, so a change to the required views only has to be made
    // there.
    return bind(root);
  }

  @NonNull
  public static FragmentSecondarySettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id that was missing.
    int id;
    // The labelled block can only be left early through break; on success the return inside it
    // exits the method, so control reaches the error path below only when a lookup came back null.
    missingId: {
      // id is set before each lookup, so when a break happens it still holds the id that failed.
      // For example, if clear_cache_tip and function_name are found but push_news is not, id
      // equals R.id.push_news when the block is left, and the message names push_news.
      id = R.id.clear_cache_tip;
      TextView clearCacheTip = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheTip == null) {
        break missingId;
      }

      id = R.id.function_name;
      TextView functionName = ViewBindings.findChildViewById(rootView, id);
      if (functionName == null) {
        break missingId;
      }

      id = R.id.push_news;
      // findChildViewById is generic, so the cast to SwitchCompat happens at this assignment; a
      // view with this id that is not a SwitchCompat throws ClassCastException here rather than
      // taking the missing-id path.
      SwitchCompat pushNews = ViewBindings.findChildViewById(rootView, id);
      if (pushNews == null) {
        break missingId;
      }

      id = R.id.push_preference_breaking_news;
      SwitchCompat pushPreferenceBreakingNews = ViewBindings.findChildViewById(rootView, id);
      if (pushPreferenceBreakingNews == null) {
        break missingId;
      }

      id = R.id.push_preference_local_news;
      SwitchCompat pushPreferenceLocalNews = ViewBindings.findChildViewById(rootView, id);
      if (pushPreferenceLocalNews == null) {
        break missingId;
      }

      id = R.id.push_preference_news_activity;
      SwitchCompat pushPreferenceNewsActivity = ViewBindings.findChildViewById(rootView, id);
      if (pushPreferenceNewsActivity == null) {
        break missingId;
      }

      id = R.id.set_font_size_big;
      RadioButton setFontSizeBig = ViewBindings.findChildViewById(rootView, id);
      if (setFontSizeBig == null) {
        break missingId;
      }

      id = R.id.set_font_size_group;
      RadioGroup setFontSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (setFontSizeGroup == null) {
        break missingId;
      }

      id = R.id.set_font_size_normal;
      RadioButton setFontSizeNormal = ViewBindings.findChildViewById(rootView, id);
      if (setFontSizeNormal == null) {
        break missingId;
      }

      id = R.id.set_font_size_small;
      RadioButton setFontSizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (setFontSizeSmall == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss, so if several views are absent
      // only the earliest one in this sequence is reported.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.user_info_about;
      LinearLayout userInfoAbout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAbout == null) {
        break missingId;
      }

      id = R.id.user_info_clean_cache_frame;
      LinearLayout userInfoCleanCacheFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCleanCacheFrame == null) {
        break missingId;
      }

      id = R.id.user_info_clear_cache;
      LinearLayout userInfoClearCache = ViewBindings.findChildViewById(rootView, id);
      if (userInfoClearCache == null) {
        break missingId;
      }

      id = R.id.user_info_copyright;
      LinearLayout userInfoCopyright = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCopyright == null) {
        break missingId;
      }

      id = R.id.user_info_feedback;
      LinearLayout userInfoFeedback = ViewBindings.findChildViewById(rootView, id);
      if (userInfoFeedback == null) {
        break missingId;
      }

      id = R.id.user_info_font_size_frame;
      LinearLayout userInfoFontSizeFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoFontSizeFrame == null) {
        break missingId;
      }

      id = R.id.user_info_log_off;
      LinearLayout userInfoLogOff = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLogOff == null) {
        break missingId;
      }

      id = R.id.user_info_logout;
      TextView userInfoLogout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLogout == null) {
        break missingId;
      }

      id = R.id.user_info_privacy;
      LinearLayout userInfoPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPrivacy == null) {
        break missingId;
      }

      id = R.id.user_info_recommend_home;
      SwitchCompat userInfoRecommendHome = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRecommendHome == null) {
        break missingId;
      }

      id = R.id.user_info_recommend_switch;
      // Unlike the other recommend control, which is a SwitchCompat, this id must resolve to an
      // ImageView, or the assignment throws ClassCastException.
      ImageView userInfoRecommendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRecommendSwitch == null) {
        break missingId;
      }

      id = R.id.user_info_special_setting;
      LinearLayout userInfoSpecialSetting = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSpecialSetting == null) {
        break missingId;
      }

      id = R.id.user_info_special_setting_frame;
      LinearLayout userInfoSpecialSettingFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSpecialSettingFrame == null) {
        break missingId;
      }

      id = R.id.user_info_update_tip_view;
      View userInfoUpdateTipView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUpdateTipView == null) {
        break missingId;
      }

      id = R.id.user_info_update_version_container;
      LinearLayout userInfoUpdateVersionContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUpdateVersionContainer == null) {
        break missingId;
      }

      id = R.id.user_info_version_code;
      TextView userInfoVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVersionCode == null) {
        break missingId;
      }

      id = R.id.user_info_video_wifi;
      SwitchCompat userInfoVideoWifi = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVideoWifi == null) {
        break missingId;
      }

      id = R.id.user_push_setting_frame;
      LinearLayout userPushSettingFrame = ViewBindings.findChildViewById(rootView, id);
      if (userPushSettingFrame == null) {
        break missingId;
      }

      // Reached only after all the checks above passed, so every argument is non-null; the
      // argument order mirrors the constructor's parameter list one to one.
      return new FragmentSecondarySettingBinding((LinearLayout) rootView, clearCacheTip,
          functionName, pushNews, pushPreferenceBreakingNews, pushPreferenceLocalNews,
          pushPreferenceNewsActivity, setFontSizeBig, setFontSizeGroup, setFontSizeNormal,
          setFontSizeSmall, textView11, textView2, textView3, textView4, userInfoAbout,
          userInfoCleanCacheFrame, userInfoClearCache, userInfoCopyright, userInfoFeedback,
          userInfoFontSizeFrame, userInfoLogOff, userInfoLogout, userInfoPrivacy,
          userInfoRecommendHome, userInfoRecommendSwitch, userInfoSpecialSetting,
          userInfoSpecialSettingFrame, userInfoUpdateTipView, userInfoUpdateVersionContainer,
          userInfoVersionCode, userInfoVideoWifi, userPushSettingFrame);
    }
    // Turns the numeric id left in id into its full resource name, in the form package:type/entry,
    // so the exception names the view rather than giving an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object; an inflate
    // call fails here too when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
