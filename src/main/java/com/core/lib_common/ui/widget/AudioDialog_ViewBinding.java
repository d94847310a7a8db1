/*
 * Binds the views of an AudioDialog found under a source view to the dialog's fields and sends
 * clicks on the submit text, the play/pause image and the arrow image to the dialog's onClick. The
 * constructor looks up each required view by id, casts it to its field type and keeps the three
 * clickable views so unbind can later detach their listeners. unbind reverses all of this and may
 * run only once.
 */
package com.core.lib_common.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.lib_common.R;

public class AudioDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AudioDialog target;

  private View viewPlayPause;

  private View viewSubmit;

  private View viewArrow;

  @UiThread
  public AudioDialog_ViewBinding(AudioDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener drops taps that come too close together before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDesText = Utils.findRequiredViewAsType(source, R.id.tv_des_text, "field 'mTvDesText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'mIvPlayPause' and method 'onClick'");
    target.mIvPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'mIvPlayPause'", ImageView.class);
    viewPlayPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'mTvTime1'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'mTvTime2'", TextView.class);
    target.mPbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'mPbBar'", SeekBar.class);
    // The arrow is looked up only to receive a click listener; no dialog field holds it.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onClick'");
    viewArrow = view;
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
    AudioDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before resetting the fields makes any later unbind throw instead of touching
    // the views again.
    this.target = null;

    target.mTvSubmit = null;
    target.mTvDesText = null;
    target.mIvPlayPause = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mPbBar = null;

    // Listeners are removed from the kept views because the dialog fields alone do not include the
    // arrow.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewPlayPause.setOnClickListener(null);
    viewPlayPause = null;
    viewArrow.setOnClickListener(null);
    viewArrow = null;
  }
}
