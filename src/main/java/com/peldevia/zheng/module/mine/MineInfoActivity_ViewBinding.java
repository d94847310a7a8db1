/*
 * Wires MineInfoActivity's @BindView fields and its btn_login click handler to views found in the
 * layout, and undoes that wiring in unbind. The constructor looks up each view by id and fails at
 * once if a required view is absent or has the wrong type. It then puts a debouncing click
 * listener on btn_login that calls onViewClicked. unbind may run once: it clears the target's
 * fields and the button listener, and a second call throws.
 */
package com.peldevia.zheng.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;

public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  /**
   * Kept so unbind can still remove the click listener after the target's btnLogin field has been
   * nulled.
   */
  private View btnLoginView;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // With no root given, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.show1 = Utils.findRequiredViewAsType(source, R.id.show1, "field 'show1'", TextView.class);
    target.show2 = Utils.findRequiredViewAsType(source, R.id.show2, "field 'show2'", TextView.class);
    target.show3 = Utils.findRequiredViewAsType(source, R.id.show3, "field 'show3'", TextView.class);
    target.show4 = Utils.findRequiredViewAsType(source, R.id.show4, "field 'show4'", TextView.class);
    // The untyped lookup is used because the same View also gets the click listener below. The
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // ButterKnife's debouncing listener ignores taps that come in a rapid burst, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", EditText.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", EditText.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoActivity target = this.target;
    // Nulling target right after this check makes a second unbind fail here rather than clearing
    // an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.title = null;
    target.show1 = null;
    target.show2 = null;
    target.show3 = null;
    target.show4 = null;
    target.btnLogin = null;
    target.nameTv = null;
    target.emailTv = null;
    target.addressTv = null;
    target.phoneTv = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
