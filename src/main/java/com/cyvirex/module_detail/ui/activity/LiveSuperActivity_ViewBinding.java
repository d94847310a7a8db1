/*
 * Binds LiveSuperActivity's view fields to their layout ids, failing with a named error when a
 * required view is missing or of the wrong type. The play icon is also wired so that clicks call
 * onPlayVideo through a debouncing listener. unbind nulls those fields and detaches the click
 * listener; it may be called only once.
 */
package com.cyvirex.module_detail.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliya.view.ratio.RatioFrameLayout;
import com.cyvirex.module_detail.R;

public class LiveSuperActivity_ViewBinding implements Unbinder {
    private LiveSuperActivity target;

    private View viewIvPlay;

    @UiThread
    public LiveSuperActivity_ViewBinding(LiveSuperActivity target) {
        // Uses the window's decor view as the root for all the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveSuperActivity_ViewBinding(final LiveSuperActivity target, View source) {
        this.target = target;

        View view;
        target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", RatioFrameLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.viewCoverShadow = Utils.findRequiredView(source, R.id.view_cover_shadow, "field 'viewCoverShadow'");
        target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
        // The play icon is looked up once and kept in viewIvPlay, so unbind can remove the click
        // listener from it.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onPlayVideo'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        viewIvPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayVideo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveSuperActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoContainer = null;
        target.ivImage = null;
        target.rlTitle = null;
        target.viewCoverShadow = null;
        target.tvLiveStatus = null;
        target.ivPlay = null;

        // Removing the listener drops the listener's reference back to the activity.
        viewIvPlay.setOnClickListener(null);
        viewIvPlay = null;
    }
}
