/*
 * ButterKnife-style binding that fills the dialog fragment's mRecyclerView from its view and wires
 * the close button to onClose through a debouncing click listener. unbind reverses both and may
 * run only once.
 */
package com.project.module_home.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.module_home.R;

public class AudioPlaylistDialogFragment_ViewBinding implements Unbinder {
  private AudioPlaylistDialogFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131231101;

  @UiThread
  public AudioPlaylistDialogFragment_ViewBinding(final AudioPlaylistDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.audio_playlist, "field "
        + "'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.audio_playlist_close, "method 'onClose'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlaylistDialogFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131231101.setOnClickListener(null);
    view2131231101 = null;
  }
}
