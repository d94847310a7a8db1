package com.core.lib_player.player;

/** What a {@link ZBPlayer} tells about its playback. */
public interface ZBPlayerCallback {
    void onPrepared(ZBPlayer zbPlayer);

    void onBufferingStarted(ZBPlayer zbPlayer);

    void onBufferingUpdate(ZBPlayer zbPlayer, int bufferingPercentage);

    void onBufferingEnded(ZBPlayer zbPlayer, int bufferingPercentage);

    void onPlayWhenReadyChanged(ZBPlayer zbPlayer, boolean playWhenReady);

    void onPlaybackStateChanged(ZBPlayer zbPlayer, int playbackState);

    void onPlaybackEnded(ZBPlayer zbPlayer);

    /** error: the player's error type. */
    void onPlayerError(ZBPlayer zbPlayer, int error);

    void onSeekCompleted(ZBPlayer zbPlayer);

    void onVolumeChanged(ZBPlayer zbPlayer, float volume);
}
