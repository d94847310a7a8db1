/*
 * Binds RegisterActivity's view fields by looking up each id under a root view and casting it to
 * the field's type. The register button and the get-code text are both wired to
 * target.onViewClicked through debouncing listeners. unbind reverses the binding by nulling every
 * field and detaching both listeners. The binding can be cleared only once.
 */
package com.peldevia.zheng.module.register;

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

import com.google.android.material.textfield.TextInputLayout;
import com.cyvirex.module_sunny_manager.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * This field is set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * The raw clickable views are kept here so that unbind can remove their click listeners.
   */
  private View btnRegisterView;

  private View getCodeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // This constructor searches the window's decor view, so it finds views only once the
    // activity's content is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mTilUsername = Utils.findRequiredViewAsType(source, R.id.til_username, "field 'mTilUsername'", TextInputLayout.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mTilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mTilPassword'", TextInputLayout.class);
    target.mEtRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'mEtRepassword'", EditText.class);
    target.mTilRepassword = Utils.findRequiredViewAsType(source, R.id.til_repassword, "field 'mTilRepassword'", TextInputLayout.class);
    // The lookup and the cast are separate steps so that the uncast View can be stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    btnRegisterView = view;
    // The debouncing listener suppresses rapid repeat clicks, and doClick passes the clicked view
    // p0 on to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'icon3'", ImageView.class);
    target.show1 = Utils.findRequiredViewAsType(source, R.id.show1, "field 'show1'", TextView.class);
    target.buildPhone = Utils.findRequiredViewAsType(source, R.id.build_phone, "field 'buildPhone'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.mineUpdate = Utils.findRequiredViewAsType(source, R.id.mine_update, "field 'mineUpdate'", RelativeLayout.class);
    target.show2 = Utils.findRequiredViewAsType(source, R.id.show2, "field 'show2'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The get-code view is bound the same way as the register button, and both end up in the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.show3 = Utils.findRequiredViewAsType(source, R.id.show3, "field 'show3'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so any later call fails the check above.
    this.target = null;

    // Clearing every field drops the activity's references to its views after unbinding.
    target.mEtUsername = null;
    target.mTilUsername = null;
    target.mEtPassword = null;
    target.mTilPassword = null;
    target.mEtRepassword = null;
    target.mTilRepassword = null;
    target.mBtnRegister = null;
    target.ivAdv = null;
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

    // The listeners capture target, so they are detached to stop the views from keeping a
    // reference to the activity.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
