package com.core.lib_player.interfaces;

/** Hears a playback's start, pause and end, for the page's statistics. */
public interface PlayAnalyCallBack {
    void onPlayStart();

    /** positionMs: where it paused. */
    void onPlayPause(long positionMs);

    /** durationMs: the media's length. */
    void onPlayEnd(long durationMs);
}
