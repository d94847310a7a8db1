/*
 * Attaches a calendar day item's week-day and day-of-month TextViews to its fields in the
 * constructor and nulls them in unbind. Each lookup throws if source lacks the id or the view has
 * another type.
 */
package com.cyvirex.daily.module_usercenter.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

/**
 * Binds a calendar day's week-day and day-of-month texts.
 */
public class ScoreCalendar$CalendarItemView_ViewBinding implements Unbinder {
  private ScoreCalendar.CalendarItemView target;

  @UiThread
  public ScoreCalendar$CalendarItemView_ViewBinding(ScoreCalendar.CalendarItemView target, View source) {
    this.target = target;

    target.weekView = Utils.findRequiredViewAsType(source, R.id.weekView, "field 'weekView'", TextView.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.dayView, "field 'dayView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreCalendar.CalendarItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws above instead of running again.
    this.target = null;

    target.weekView = null;
    target.dayView = null;
  }
}
