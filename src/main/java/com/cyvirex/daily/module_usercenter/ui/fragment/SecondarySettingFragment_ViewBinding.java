/*
 * Binds a SecondarySettingFragment to the views of its inflated layout and routes their events to
 * the fragment. The constructor looks up each required view by id inside the given root, stores
 * most of them in the fragment's fields, and attaches listeners that forward checked-change or
 * debounced click events to fragment methods. Every view that gets a listener is also kept in a
 * private field here, so unbind can detach it later. unbind clears the fragment's view fields and
 * every listener, and it works only once: a second call throws.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class SecondarySettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here as the sign that the
   * bindings were already cleared.
   */
  private SecondarySettingFragment target;

  private View viewDailyHotspot;

  private View viewActivityMessages;

  private View viewLocalNews;

  private View viewVideoWifi;

  private View viewLogout;

  private View viewSpecialSetting;

  private View viewLogOff;

  private View viewCopyright;

  private View viewPushNews;

  private View viewPrivacy;

  private View viewUpdateVersion;

  private View viewClearCache;

  private View viewFeedback;

  private View viewAbout;

  /**
   * Must run on the UI thread. Each id is searched for within source, and a missing or wrongly
   * typed view throws during construction instead of failing later in a handler.
   */
  @UiThread
  public SecondarySettingFragment_ViewBinding(final SecondarySettingFragment target, View source) {
    this.target = target;

    View view;
    // The last argument is only text for the exception message if the id is absent, naming the
    // fragment field and the method that depend on the view.
    view = Utils.findRequiredView(source, R.id.push_preference_breaking_news, "field 'mDailyHotspot' and method 'switchDailyHotspot'");
    // castView checks the view against CompoundButton and throws with the given description if the
    // layout uses another type.
    target.mDailyHotspot = Utils.castView(view, R.id.push_preference_breaking_news, "field 'mDailyHotspot'", CompoundButton.class);
    viewDailyHotspot = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both the button and its new state are forwarded, so the handler receives the value the
        // user just set.
        target.switchDailyHotspot(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_preference_local_news, "field 'mLocalNews' and method 'switchLocalNews'");
    target.mLocalNews = Utils.castView(view, R.id.push_preference_local_news, "field 'mLocalNews'", CompoundButton.class);
    viewLocalNews = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.switchLocalNews(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_preference_news_activity, "field 'mActivityMessages' and method 'switchActivityMessages'");
    target.mActivityMessages = Utils.castView(view, R.id.push_preference_news_activity, "field 'mActivityMessages'", CompoundButton.class);
    viewActivityMessages = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.switchActivityMessages(buttonView, isChecked);
      }
    });
    // Although this is a CompoundButton, it gets a click listener rather than a checked-change
    // listener, so calling setChecked from code does not reach clickAutoPlayVideoWithWifi; only
    // user clicks do.
    view = Utils.findRequiredView(source, R.id.user_info_video_wifi, "field 'userInfoVideoWifi' and method 'clickAutoPlayVideoWithWifi'");
    target.userInfoVideoWifi = Utils.castView(view, R.id.user_info_video_wifi, "field 'userInfoVideoWifi'", CompoundButton.class);
    viewVideoWifi = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself on
    // the main thread, which keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.clickAutoPlayVideoWithWifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_logout, "field 'mLogoutView' and method 'clickLogout'");
    target.mLogoutView = view;
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.clickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_special_setting, "field 'mSpecialSetting' and method 'gotoLink'");
    target.mSpecialSetting = view;
    viewSpecialSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        // gotoLink receives the clicked view, so one fragment method serves the special-setting,
        // log-off and about rows and can tell them apart by view.
        target.gotoLink(v);
      }
    });
    // These views get no listener, so no reference is kept here and unbind only nulls the fragment
    // fields.
    target.mSetFontSizeGroup = Utils.findRequiredViewAsType(source, R.id.set_font_size_group, "field 'mSetFontSizeGroup'", RadioGroup.class);
    target.mBigRadioButton = Utils.findRequiredViewAsType(source, R.id.set_font_size_big, "field 'mBigRadioButton'", RadioButton.class);
    target.mNormalRadioButton = Utils.findRequiredViewAsType(source, R.id.set_font_size_normal, "field 'mNormalRadioButton'", RadioButton.class);
    target.mSmallRadioButton = Utils.findRequiredViewAsType(source, R.id.set_font_size_small, "field 'mSmallRadioButton'", RadioButton.class);
    target.mVersionName = Utils.findRequiredViewAsType(source, R.id.user_info_version_code, "field 'mVersionName'", TextView.class);
    // Bound as a plain View with no type check, since only its visibility or position is available
    // through this field type.
    target.mUpdateTip = Utils.findRequiredView(source, R.id.user_info_update_tip_view, "field 'mUpdateTip'");
    target.mClearCacheView = Utils.findRequiredViewAsType(source, R.id.clear_cache_tip, "field 'mClearCacheView'", TextView.class);
    target.userInfoRecommendHome = Utils.findRequiredViewAsType(source, R.id.user_info_recommend_home, "field 'userInfoRecommendHome'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.user_info_log_off, "field 'mLogOffView' and method 'gotoLink'");
    target.mLogOffView = view;
    viewLogOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.gotoLink(v);
      }
    });
    target.userInfoSpecialSettingSwitch = Utils.findRequiredViewAsType(source, R.id.user_info_recommend_switch, "field 'userInfoSpecialSettingSwitch'", ImageView.class);
    // Same pattern as the video toggle: a SwitchCompat with a click listener, so only user clicks,
    // not checked changes made in code, call switchPushNews.
    view = Utils.findRequiredView(source, R.id.push_news, "field 'pushNews' and method 'switchPushNews'");
    target.pushNews = Utils.castView(view, R.id.push_news, "field 'pushNews'", SwitchCompat.class);
    viewPushNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.switchPushNews(v);
      }
    });
    // The description names only the method because no fragment field holds this view; the private
    // field is the only reference to it.
    view = Utils.findRequiredView(source, R.id.user_info_about, "method 'gotoLink'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.gotoLink(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_feedback, "method 'needLoginAction'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.needLoginAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_copyright, "method 'gotoWebLink'");
    viewCopyright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.gotoWebLink(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_privacy, "method 'gotoWebLink'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.gotoWebLink(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_clear_cache, "method 'clearCache'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.clearCache();
      }
    });
    // The listener sits on the container, so a click anywhere in the update row calls checkUpdate.
    view = Utils.findRequiredView(source, R.id.user_info_update_version_container, "method 'checkUpdate'");
    viewUpdateVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.checkUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondarySettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before any clearing, so a repeat call hits the exception above.
    this.target = null;

    // Nulling these fields means the fragment no longer references the bound views after
    // unbinding.
    target.mDailyHotspot = null;
    target.mLocalNews = null;
    target.mActivityMessages = null;
    target.userInfoVideoWifi = null;
    target.mLogoutView = null;
    target.mSpecialSetting = null;
    target.mSetFontSizeGroup = null;
    target.mBigRadioButton = null;
    target.mNormalRadioButton = null;
    target.mSmallRadioButton = null;
    target.mVersionName = null;
    target.mUpdateTip = null;
    target.mClearCacheView = null;
    target.userInfoRecommendHome = null;
    target.mLogOffView = null;
    target.userInfoSpecialSettingSwitch = null;
    target.pushNews = null;

    ((CompoundButton) viewDailyHotspot).setOnCheckedChangeListener(null);
    viewDailyHotspot = null;
    ((CompoundButton) viewLocalNews).setOnCheckedChangeListener(null);
    viewLocalNews = null;
    ((CompoundButton) viewActivityMessages).setOnCheckedChangeListener(null);
    viewActivityMessages = null;
    // Each click-bound view has its listener set to null before its reference is dropped, matching
    // the three checked-change detachments above. This removes the anonymous listeners, which
    // capture the fragment through the final target parameter, from views that may outlive the
    // binding.
    viewVideoWifi.setOnClickListener(null);
    viewVideoWifi = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewSpecialSetting.setOnClickListener(null);
    viewSpecialSetting = null;
    viewLogOff.setOnClickListener(null);
    viewLogOff = null;
    viewPushNews.setOnClickListener(null);
    viewPushNews = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewCopyright.setOnClickListener(null);
    viewCopyright = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewUpdateVersion.setOnClickListener(null);
    // After this line every private view field is null, so nothing here references the layout any
    // longer.
    viewUpdateVersion = null;
  }
}
