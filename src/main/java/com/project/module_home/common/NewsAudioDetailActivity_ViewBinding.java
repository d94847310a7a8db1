/*
 * Connects NewsAudioDetailActivity's annotated view fields to views found by id under a root view,
 * and sends clicks on seven views to its onViewClick through debouncing listeners. unbind reverses
 * both steps by nulling the fields and detaching every listener.
 */
package com.project.module_home.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.module_home.R;

/**
 * The seven click views are held so that unbind can remove their listeners.
 */
public class NewsAudioDetailActivity_ViewBinding implements Unbinder {
    private NewsAudioDetailActivity target;

    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;

    /**
     * Uses the window's decor view as the root, so it only finds views after setContentView has
     * run.
     */
    @UiThread
    public NewsAudioDetailActivity_ViewBinding(NewsAudioDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsAudioDetailActivity_ViewBinding(final NewsAudioDetailActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.audio_title, "field 'mTitle'", TextView.class);
        target.mSource = Utils.findRequiredViewAsType(source, R.id.audio_source, "field 'mSource'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'mTime'", TextView.class);
        target.audioReadNum = Utils.findRequiredViewAsType(source, R.id.audio_read_num, "field 'audioReadNum'", TextView.class);
        target.mCover = Utils.findRequiredViewAsType(source, R.id.audio_cover, "field 'mCover'", ImageView.class);
        // Views that are both fields and click targets are found once, then cast for the field.
        view1 = Utils.findRequiredView(source, R.id.audio_play_state, "field 'mPlayState' and method 'onViewClick'");
        target.mPlayState = Utils.castView(view1, R.id.audio_play_state, "field 'mPlayState'", ImageView.class);
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread; onViewClick applies ClickUtils.isFastClick on top of this.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mPlayControl = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mPlayControl'", SeekBar.class);
        target.mPlayTime = Utils.findRequiredViewAsType(source, R.id.audio_play_time, "field 'mPlayTime'", TextView.class);
        target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.audio_total_time, "field 'mTotalTime'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        view2 = Utils.findRequiredView(source, R.id.audio_play_previous, "field 'mPreView' and method 'onViewClick'");
        target.mPreView = Utils.castView(view2, R.id.audio_play_previous, "field 'mPreView'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.audio_play_next, "field 'mNextView' and method 'onViewClick'");
        target.mNextView = Utils.castView(view3, R.id.audio_play_next, "field 'mNextView'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Views four to seven are click targets only, so they have no matching field.
        view4 = Utils.findRequiredView(source, R.id.audio_playlist, "method 'onViewClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view5 = Utils.findRequiredView(source, R.id.audio_goto_detail, "method 'onViewClick'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view6 = Utils.findRequiredView(source, R.id.audio_share, "method 'onViewClick'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view7 = Utils.findRequiredView(source, R.id.audio_back, "method 'onViewClick'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * target is cleared first, so a second call throws instead of detaching listeners twice;
     * afterwards the activity holds no bound views.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewsAudioDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSource = null;
        target.mTime = null;
        target.audioReadNum = null;
        target.mCover = null;
        target.mPlayState = null;
        target.mPlayControl = null;
        target.mPlayTime = null;
        target.mTotalTime = null;
        target.mProgressBar = null;
        target.mPreView = null;
        target.mNextView = null;

        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
    }
}
