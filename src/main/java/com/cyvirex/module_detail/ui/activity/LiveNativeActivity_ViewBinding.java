/*
 * Binds and releases the stream selector and status label of LiveNativeActivity, on top of the
 * parent page's bindings.
 */
package com.cyvirex.module_detail.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cyvirex.module_detail.R;

public class LiveNativeActivity_ViewBinding extends LiveDetailActivity_ViewBinding {
  private LiveNativeActivity target;

  @UiThread
  public LiveNativeActivity_ViewBinding(LiveNativeActivity target) {
    // When no root view is given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveNativeActivity_ViewBinding(LiveNativeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required and type-checked; the string names the field in the error raised
    // when the view is missing or of another type.
    target.mStreamInfo = Utils.findRequiredViewAsType(source, R.id.live_stream_info, "field 'mStreamInfo'", RecyclerView.class);
    target.mLiveStatusView = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'mLiveStatusView'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveNativeActivity target = this.target;
    // Unbinding twice throws. Clearing target first marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStreamInfo = null;
    target.mLiveStatusView = null;

    super.unbind();
  }
}
