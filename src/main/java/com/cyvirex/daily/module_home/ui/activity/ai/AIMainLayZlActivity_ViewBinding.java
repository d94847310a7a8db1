/*
 * Connects the activity's annotated fields and click method to views in its layout. The
 * constructor looks up four image and layout views by id and gives five clickable views debouncing
 * listeners that all forward to the activity's click method. unbind reverses this by clearing
 * those fields and listeners, and it may run only once.
 */
package com.cyvirex.daily.module_home.ui.activity.ai;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_home.R;

public class AIMainLayZlActivity_ViewBinding implements Unbinder {
  private AIMainLayZlActivity target;

  private View layAiContentOneView;

  private View hotView;

  private View originalView;

  private View searchView;

  private View tipView;

  @UiThread
  public AIMainLayZlActivity_ViewBinding(AIMainLayZlActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIMainLayZlActivity_ViewBinding(final AIMainLayZlActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, fails here with an exception that names the field.
    target.ai_ani_one = Utils.findRequiredViewAsType(source, R.id.ai_ani_one, "field 'ai_ani_one'", ImageView.class);
    target.ai_ani_two = Utils.findRequiredViewAsType(source, R.id.ai_ani_two, "field 'ai_ani_two'", ImageView.class);
    target.ai_ani_three = Utils.findRequiredViewAsType(source, R.id.ai_ani_three, "field 'ai_ani_three'", ImageView.class);
    target.lay_robot = Utils.findRequiredViewAsType(source, R.id.lay_robot, "field 'lay_robot'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lay_ai_content_one, "method 'click'");
    layAiContentOneView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to click, which
    // applies its own double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ai_hot, "method 'click'");
    hotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ai_original, "method 'click'");
    originalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ai_search, "method 'click'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ai_tip_tv, "method 'click'");
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AIMainLayZlActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ai_ani_one = null;
    target.ai_ani_two = null;
    target.ai_ani_three = null;
    target.lay_robot = null;

    // Removing the listeners drops the views' references to the activity.
    layAiContentOneView.setOnClickListener(null);
    layAiContentOneView = null;
    hotView.setOnClickListener(null);
    hotView = null;
    originalView.setOnClickListener(null);
    originalView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    tipView.setOnClickListener(null);
    tipView = null;
  }
}
