/*
 * Fills ForgetPwdActivity2's twenty view fields from its layout and sends taps on get_code and
 * btn_register to the activity's onViewClicked(View). The constructor resolves every id under one
 * root view and keeps the two clickable views. unbind uses them to detach their listeners and
 * nulls every field, and the target reference serves as the bound or unbound flag.
 */
package com.peldevia.zheng.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;

public class ForgetPwdActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads and clears it first.
   */
  private ForgetPwdActivity2 target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View getCodeView;

  private View btnRegisterView;

  @UiThread
  public ForgetPwdActivity2_ViewBinding(ForgetPwdActivity2 target) {
    // Activity form: looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity2_ViewBinding(final ForgetPwdActivity2 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is missing under
    // source or the view is not of the requested type.
    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'icon3'", ImageView.class);
    target.show1 = Utils.findRequiredViewAsType(source, R.id.show1, "field 'show1'", TextView.class);
    target.buildPhone = Utils.findRequiredViewAsType(source, R.id.build_phone, "field 'buildPhone'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.mineUpdate = Utils.findRequiredViewAsType(source, R.id.mine_update, "field 'mineUpdate'", RelativeLayout.class);
    target.show2 = Utils.findRequiredViewAsType(source, R.id.show2, "field 'show2'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One local is reused for both clickable views, and each listener captures only the target.
    View view;
    // Lookup and cast are split so the plain View can be stored for unbind while the typed
    // reference goes into the activity field.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    // Forwards the clicked view so the activity can branch on its id. The debouncing base drops
    // further clicks until the current one has finished and clicks are re-enabled on a later
    // main-loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.show3 = Utils.findRequiredViewAsType(source, R.id.show3, "field 'show3'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // right_rl is bound only as a field here; the activity attaches its own listener to it in
    // initView.
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    target.show32 = Utils.findRequiredViewAsType(source, R.id.show32, "field 'show32'", TextView.class);
    target.etPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'etPwdNew'", EditText.class);
    target.show31 = Utils.findRequiredViewAsType(source, R.id.show31, "field 'show31'", TextView.class);
    target.etSecPwd = Utils.findRequiredViewAsType(source, R.id.et_sec_pwd, "field 'etSecPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity2 target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the instance counts as unbound from this point.
    this.target = null;

    target.backRl = null;
    target.title = null;
    target.icon3 = null;
    target.show1 = null;
    target.buildPhone = null;
    target.arrow = null;
    target.mineUpdate = null;
    target.show2 = null;
    target.etCode = null;
    target.getCode = null;
    target.show3 = null;
    target.etPwd = null;
    target.btnRegister = null;
    target.ivAdv = null;
    target.rightTv = null;
    target.rightRl = null;
    target.show32 = null;
    target.etPwdNew = null;
    target.show31 = null;
    target.etSecPwd = null;

    // Detaching both listeners removes the views' references to the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
