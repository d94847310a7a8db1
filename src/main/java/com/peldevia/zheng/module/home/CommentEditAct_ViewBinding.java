/*
 * Connects a CommentEditAct's view fields to the views in its layout, and later undoes that link.
 * The one-argument constructor searches from the activity's decor view. The two-argument
 * constructor looks up each required view by id, casts it to the field's type, and sends taps on
 * right_rl to the activity's onClick through a debouncing listener. unbind clears every field and
 * detaches that listener.
 */
package com.peldevia.zheng.module.home;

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

public class CommentEditAct_ViewBinding implements Unbinder {
  private CommentEditAct target;

  /**
   * Kept so that unbind can remove the click listener from this same view after the activity's own
   * field has been set to null.
   */
  private View viewRightRl;

  @UiThread
  public CommentEditAct_ViewBinding(CommentEditAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentEditAct_ViewBinding(final CommentEditAct target, View source) {
    this.target = target;

    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    viewRightRl = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
    target.rightRl = Utils.castView(viewRightRl, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    // The debouncing listener suppresses rapid repeated taps, so one double tap does not run
    // onClick twice.
    viewRightRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.feng = Utils.findRequiredView(source, R.id.feng, "field 'feng'");
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentEditAct target = this.target;
    // A second unbind fails here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.title = null;
    target.rightTv = null;
    target.rightRl = null;
    target.feng = null;
    target.contentEt = null;

    viewRightRl.setOnClickListener(null);
    viewRightRl = null;
  }
}
