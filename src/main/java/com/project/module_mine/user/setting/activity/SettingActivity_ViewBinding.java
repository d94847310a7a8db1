/*
 * Binds SettingActivity's view fields from its layout and clears them again, following the
 * ButterKnife binder pattern. The constructor looks up each required view by id and casts it to
 * the field's type. unbind may be called only once, after which those activity fields are null.
 */
package com.project.module_mine.user.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.module_mine.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or the view has another type.
    target.tvEnterYd = Utils.findRequiredViewAsType(source, R.id.tv_enter_yd, "field 'tvEnterYd'", TextView.class);
    target.btnMyOrder = Utils.findRequiredViewAsType(source, R.id.btn_my_order, "field 'btnMyOrder'", TextView.class);
    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'btnInvite'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.layout_version = Utils.findRequiredViewAsType(source, R.id.layout_version, "field 'layout_version'", LinearLayout.class);
    target.tv_show_upgrade = Utils.findRequiredViewAsType(source, R.id.tv_show_upgrade, "field 'tv_show_upgrade'", TextView.class);
    target.rl_delete_user = Utils.findRequiredViewAsType(source, R.id.rl_delete_user, "field 'rl_delete_user'", RelativeLayout.class);
    target.tv_privacy_policy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    target.tv_user_protocol = Utils.findRequiredViewAsType(source, R.id.tv_user_protocol, "field 'tv_user_protocol'", TextView.class);
    target.item_privacy_settings = Utils.findRequiredViewAsType(source, R.id.item_privacy_settings, "field 'item_privacy_settings'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws because the first one cleared target; clearing target before the fields
    // is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnterYd = null;
    target.btnMyOrder = null;
    target.btnInvite = null;
    target.tvVersion = null;
    target.layout_version = null;
    target.tv_show_upgrade = null;
    target.rl_delete_user = null;
    target.tv_privacy_policy = null;
    target.tv_user_protocol = null;
    target.item_privacy_settings = null;
  }
}
