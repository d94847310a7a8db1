package com.core.lib_player.player;

/** What a {@link ZBPlayer} tells about its playback (hear only what you need). */
public interface ZBPlayerCallback {
    default void onPrepared(ZBPlayer zbPlayer) {
    }

    default void onBufferingStarted(ZBPlayer zbPlayer) {
    }

    default void onBufferingUpdate(ZBPlayer zbPlayer, int bufferingPercentage) {
    }

    default void onBufferingEnded(ZBPlayer zbPlayer, int bufferingPercentage) {
    }

    default void onPlayWhenReadyChanged(ZBPlayer zbPlayer, boolean playWhenReady) {
    }

    default void onPlaybackStateChanged(ZBPlayer zbPlayer, int playbackState) {
    }

    default void onPlaybackEnded(ZBPlayer zbPlayer) {
    }

    /** error: the player's error type. */
    default void onPlayerError(ZBPlayer zbPlayer, int error) {
    }

    default void onSeekCompleted(ZBPlayer zbPlayer) {
    }

    default void onVolumeChanged(ZBPlayer zbPlayer, float volume) {
    }
}
