/*
 * Binds RegActivity's annotated fields to its layout views and attaches click listeners for the
 * five ids handled by onViewClicked. Each clickable view is also kept in a field of this binding
 * so unbind can remove its listener; the other views are only looked up and cast. Every listener
 * is a DebouncingOnClickListener and forwards to the single onViewClicked, which tells the views
 * apart by id. The one-argument constructor binds against the window's decor view, so the layout
 * must be set first.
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

import com.cyvirex.module_sunny_manager.R;

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  /**
   * Kept so unbind can detach each click listener; the target's own fields are cleared separately.
   */
  private View delAllView;
  private View getCodeView;
  private View passSeeView;
  private View btnLoginView;
  private View exitIvView;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it, then castView checks its type,
    // with a message that names both the field and onViewClicked.
    View view;
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", RelativeLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.del_all, "field 'delAll' and method 'onViewClicked'");
    target.delAll = Utils.castView(view, R.id.del_all, "field 'delAll'", ImageView.class);
    delAllView = view;
    // ButterKnife's debouncing listener drops a click that comes in while an earlier one from such
    // a listener is still being handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pass_see, "field 'passSee' and method 'onViewClicked'");
    target.passSee = Utils.castView(view, R.id.pass_see, "field 'passSee'", ImageView.class);
    passSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two buttons get fields only; no click listener is attached to them here.
    target.btnLoginRl = Utils.findRequiredViewAsType(source, R.id.btn_login_rl, "field 'btnLoginRl'", Button.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    view = Utils.findRequiredView(source, R.id.exit_iv, "field 'exitIv' and method 'onViewClicked'");
    target.exitIv = Utils.castView(view, R.id.exit_iv, "field 'exitIv'", ImageView.class);
    exitIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including the ones that also have listeners.
    target.topLl = null;
    target.etUsername = null;
    target.delAll = null;
    target.etCode = null;
    target.getCode = null;
    target.etPassword = null;
    target.passSee = null;
    target.btnLogin = null;
    target.btnLoginRl = null;
    target.btnRegister = null;
    target.exitIv = null;

    // Removing the listeners drops the references that lead from the views back to the activity
    // through the anonymous classes; the views themselves are then released.
    delAllView.setOnClickListener(null);
    delAllView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    passSeeView.setOnClickListener(null);
    passSeeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    exitIvView.setOnClickListener(null);
    exitIvView = null;
  }
}
