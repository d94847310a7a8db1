/*
 * Binds PrivacyBrowserActivity's view fields and its close-button click with ButterKnife. The
 * constructor looks up each view by ID and stores it in the activity, and unbind clears the same
 * fields and the click listener. The one-argument constructor searches the activity's decor view.
 * unbind may be called only once per binding.
 */
package com.core.lib_common.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.CommonWebView;
import com.core.lib_common.R;

public class PrivacyBrowserActivity_ViewBinding implements Unbinder {
  private PrivacyBrowserActivity target;

  private View viewClose;

  @UiThread
  public PrivacyBrowserActivity_ViewBinding(PrivacyBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyBrowserActivity_ViewBinding(final PrivacyBrowserActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CommonWebView.class);
    target.mTvRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_red_title, "field 'mTvRedTitle'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.iv_red_back, "field 'mClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeBrowser'");
    viewClose = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding the click to
    // closeBrowser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBrowser(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyBrowserActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTvRedTitle = null;
    target.mClose = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
