/*
 * Plays a clip named by the "urlPlay" intent extra in a VideoView, with a spinner shown until the
 * clip is prepared or fails. initView wires the controller and both listeners first, then hands
 * the URI over last. The videoView and position fields carry state across the lifecycle callbacks.
 * onPause stores the playhead and pauses, onResume seeks back and restarts, and onDestroy stops
 * playback.
 */
package com.project.module_intelligence.infopost.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.utils.ToastTool;
import com.project.intelligence.R;

/**
 * Plays the video or audio at "urlPlay" (an address or a local file) with the system controls,
 * e.g. the clip a post is about to upload.
 */
@Route(path = "/module_intelligence/MediaPlayActivity")
public class MediaPlayActivity extends BaseActivity {
    private VideoView videoView;
    /**
     * Playhead in milliseconds captured by the last onPause; stays 0 until the first pause.
     */
    private int position;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_media_play);
        // The layout supplies its own back button, so the action bar is hidden whenever the theme
        // provides one.
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        final ProgressBar progress = findViewById(R.id.media_progress);
        videoView = findViewById(R.id.media_video_view);
        String url = getIntent().getStringExtra("urlPlay");
        // A null or empty extra leaves the activity open with no source set, showing only the
        // toast.
        if (TextUtils.isEmpty(url)) {
            ToastTool.showToast(getString(R.string.intel_media_none));
            progress.setVisibility(View.GONE);
            return;
        }
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // Both listeners are set before setVideoURI so they are in place when preparation starts
        // or fails.
        videoView.setOnPreparedListener(mp -> {
            progress.setVisibility(View.GONE);
            videoView.start();
        });
        // Returning true marks the error as handled, so VideoView does not show its own error
        // dialog on top of the toast.
        videoView.setOnErrorListener((MediaPlayer mp, int what, int extra) -> {
            progress.setVisibility(View.GONE);
            ToastTool.showToast(getString(R.string.intel_media_fail));
            return true;
        });
        videoView.setVideoURI(url.startsWith("/") ? Uri.fromFile(new java.io.File(url)) : Uri.parse(url));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A saved position of 0 skips the restart, leaving the first start to the prepared
        // listener.
        if (videoView != null && position > 0) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) videoView.stopPlayback();
    }
}
