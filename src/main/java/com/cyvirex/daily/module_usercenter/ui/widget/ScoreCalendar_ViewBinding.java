/*
 * Attaches the score calendar's day strip, score text and horizontal scroller to its fields, and
 * nulls them in unbind, which may run only once.
 */
package com.cyvirex.daily.module_usercenter.ui.widget;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

/**
 * Binds the calendar popup's day strip, score text and scroller.
 */
public class ScoreCalendar_ViewBinding implements Unbinder {
  private ScoreCalendar target;

  @UiThread
  public ScoreCalendar_ViewBinding(ScoreCalendar target, View source) {
    this.target = target;

    // mTabLayout is bound as a plain LinearLayout; each lookup throws if the id is missing or the
    // view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", LinearLayout.class);
    target.mScoreView = Utils.findRequiredViewAsType(source, R.id.mScoreView, "field 'mScoreView'", TextView.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mHorizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreCalendar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws at the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mScoreView = null;
    target.mHorizontalScrollView = null;
  }
}
