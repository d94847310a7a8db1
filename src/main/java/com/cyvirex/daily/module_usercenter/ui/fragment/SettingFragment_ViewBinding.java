/*
 * Binds the settings fragment's views by id and routes their clicks to its handlers, then undoes
 * both on unbind. The constructor looks up each view in the inflated source view, stores some of
 * them in fields of the target, and keeps a private reference to every clickable view. unbind uses
 * those references to detach the listeners. The constructor must run on the UI thread after the
 * layout is inflated, and unbind must run at most once after it. Several views share one handler:
 * three call onCustomSettingClick and four call gotoLink, each passing the tapped view so the
 * target can tell them apart.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already released.
   */
  private SettingFragment target;

  /**
   * Clickable views are held here as well as on the target, so unbind can remove listeners even
   * from views with no target field, such as the red-package and open-time rows.
   */
  private View customSetting1View;

  private View customSetting2View;

  private View customSetting3View;

  private View pressContainerView;

  private View inviteContainerView;

  private View redPackageView;

  private View openTimeView;

  private View yglzView;

  private View cameraView;

  private View messageCenterView;

  private View goSplashView;

  private View browseHistoryView;

  private View myFollowView;

  private View secondarySettingView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    // Kept so that unbind can later clear the same fields on this fragment.
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field from the description string when the
    // id is absent from the layout, so every id used below must exist in the inflated view.
    target.mMyFollowTipView = Utils.findRequiredView(source, R.id.user_info_my_follow_tip_view, "field 'mMyFollowTipView'");
    target.mMyFollowIndicator = Utils.findRequiredViewAsType(source, R.id.user_info_my_follow_indicator, "field 'mMyFollowIndicator'", TextView.class);
    target.mPacketDivider = Utils.findRequiredView(source, R.id.user_info_my_packet_divider, "field 'mPacketDivider'");
    // The same view is stored on the target for the fragment's own use and in a private field for
    // listener cleanup.
    view = Utils.findRequiredView(source, R.id.custom_setting_1, "field 'customSetting1' and method 'onCustomSettingClick'");
    target.customSetting1 = view;
    customSetting1View = view;
    // DebouncingOnClickListener filters out rapid repeat taps before it forwards the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so one handler can serve all three custom-setting
        // rows.
        target.onCustomSettingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_setting_2, "field 'customSetting2' and method 'onCustomSettingClick'");
    target.customSetting2 = view;
    customSetting2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomSettingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_setting_3, "field 'customSetting3' and method 'onCustomSettingClick'");
    target.customSetting3 = view;
    customSetting3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomSettingClick(p0);
      }
    });
    // findRequiredViewAsType also fails when the view under the id is not a TextView.
    target.custom_setting_1_text = Utils.findRequiredViewAsType(source, R.id.custom_setting_1_text, "field 'custom_setting_1_text'", TextView.class);
    target.custom_setting_2_text = Utils.findRequiredViewAsType(source, R.id.custom_setting_2_text, "field 'custom_setting_2_text'", TextView.class);
    target.custom_setting_3_text = Utils.findRequiredViewAsType(source, R.id.custom_setting_3_text, "field 'custom_setting_3_text'", TextView.class);
    target.mMessageCenterTipView = Utils.findRequiredView(source, R.id.user_info_message_center_tip_view, "field 'mMessageCenterTipView'");
    view = Utils.findRequiredView(source, R.id.user_info_user_press, "field 'mPressContainer' and method 'gotoUserPress'");
    target.mPressContainer = view;
    pressContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // gotoUserPress takes no argument, so the clicked view is dropped here.
        target.gotoUserPress();
      }
    });
    // The invite row forwards the tapped view to needLoginAction, while the press row above calls
    // a handler with no argument.
    view = Utils.findRequiredView(source, R.id.user_info_recommend, "field 'mInviteContainer' and method 'needLoginAction'");
    target.mInviteContainer = view;
    inviteContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.needLoginAction(p0);
      }
    });
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    target.user_info_invite_code_view = Utils.findRequiredViewAsType(source, R.id.user_info_invite_code_view, "field 'user_info_invite_code_view'", TextView.class);
    // Bound only for its click, because the target has no field for this view.
    view = Utils.findRequiredView(source, R.id.user_info_my_red_package, "method 'redPackage'");
    redPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redPackage();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_open_time, "method 'openTime'");
    openTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_yglz, "method 'onYglz'");
    yglzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYglz(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_camera, "method 'onCameraVideo'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraVideo(p0);
      }
    });
    // This row and the next three all call gotoLink with the tapped view, so that handler must
    // distinguish them by the view it receives.
    view = Utils.findRequiredView(source, R.id.user_info_message_center, "method 'gotoLink'");
    messageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_go_splash, "method 'gotoLink'");
    goSplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_browse_history, "method 'gotoLink'");
    browseHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_my_follow, "method 'gotoLink'");
    myFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLink(p0);
      }
    });
    // This is the last binding, and unbind clears the listeners in the same order they are set
    // here.
    view = Utils.findRequiredView(source, R.id.user_info_secondary_setting, "method 'gotoSecondary'");
    secondarySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSecondary(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second call fails here because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown so that any later call sees the bindings as released.
    this.target = null;

    // Dropping these view references from the fragment lets the old view hierarchy be released
    // after the fragment's view is destroyed.
    target.mMyFollowTipView = null;
    target.mMyFollowIndicator = null;
    target.mPacketDivider = null;
    target.customSetting1 = null;
    target.customSetting2 = null;
    target.customSetting3 = null;
    target.custom_setting_1_text = null;
    target.custom_setting_2_text = null;
    target.custom_setting_3_text = null;
    target.mMessageCenterTipView = null;
    target.mPressContainer = null;
    target.mInviteContainer = null;
    target.tv_invite = null;
    target.user_info_invite_code_view = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, which it
    // captured in the constructor.
    customSetting1View.setOnClickListener(null);
    customSetting1View = null;
    customSetting2View.setOnClickListener(null);
    customSetting2View = null;
    customSetting3View.setOnClickListener(null);
    customSetting3View = null;
    pressContainerView.setOnClickListener(null);
    pressContainerView = null;
    inviteContainerView.setOnClickListener(null);
    inviteContainerView = null;
    redPackageView.setOnClickListener(null);
    redPackageView = null;
    openTimeView.setOnClickListener(null);
    openTimeView = null;
    yglzView.setOnClickListener(null);
    yglzView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    messageCenterView.setOnClickListener(null);
    messageCenterView = null;
    goSplashView.setOnClickListener(null);
    goSplashView = null;
    browseHistoryView.setOnClickListener(null);
    browseHistoryView = null;
    myFollowView.setOnClickListener(null);
    myFollowView = null;
    secondarySettingView.setOnClickListener(null);
    secondarySettingView = null;
  }
}
