/*
 * Connects DeptShenAct's view fields to the views in its layout and later clears them. The
 * constructor looks up each id once and stores the typed view in the matching field. unbind sets
 * all of those fields back to null and forgets the target, so a second unbind throws
 * IllegalStateException.
 */
package com.peldevia.zheng.module.dept;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;

public class DeptShenAct_ViewBinding implements Unbinder {
  private DeptShenAct target;

  @UiThread
  public DeptShenAct_ViewBinding(DeptShenAct target) {
    // Uses the window's decor view as the search root, which is the form used when binding an
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeptShenAct_ViewBinding(DeptShenAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of a different type. A
    // layout missing any of these eight views therefore fails here rather than later.
    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", Switch.class);
    target.showInfoTv = Utils.findRequiredViewAsType(source, R.id.show_info_tv, "field 'showInfoTv'", TextView.class);
    target.openInfoLl = Utils.findRequiredViewAsType(source, R.id.open_info_ll, "field 'openInfoLl'", LinearLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeptShenAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.backRl = null;
    target.title = null;
    target.rightTv = null;
    target.rightRl = null;
    target.sw = null;
    target.showInfoTv = null;
    target.openInfoLl = null;
    target.contentTv = null;
  }
}
