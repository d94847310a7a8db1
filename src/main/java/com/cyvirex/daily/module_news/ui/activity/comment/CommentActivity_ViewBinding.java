/*
 * Wires CommentActivity's annotated fields and click handler to views found under a source view,
 * and clears them again in unbind. The constructor looks up the list, title and container views
 * and routes clicks on fy_container to target.onClick. unbind nulls those fields and removes the
 * listener, and may run only once per binding.
 */
package com.cyvirex.daily.module_news.ui.activity.comment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_news.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View clickView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has another type; the quoted text names the
    // field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.activity_comment, "field 'mContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fy_container, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    clickView = view;
    // The debouncing listener ignores clicks that repeat in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleView = null;
    target.mContainer = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
