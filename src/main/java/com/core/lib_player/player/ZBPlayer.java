/*
 * Wraps one ExoPlayer and passes its listener events out to a list of ZBPlayerCallbacks. Each
 * state change is sent first as onPlaybackStateChanged, then as the matching buffering-started,
 * buffering-ended/prepared or ended event; onPrepared comes only on the first ready state after
 * each prepare. Callers add their callbacks, prepare a media source and set play-when-ready;
 * release clears the callbacks and ends the player.
 */
package com.core.lib_player.player;

import android.content.Context;
import android.view.TextureView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's video/audio player, on ExoPlayer: prepare a media source, play or pause, seek, and
 * hear its state through {@link ZBPlayerCallback}s. The playback states are ExoPlayer's
 * (Player.STATE_IDLE, STATE_BUFFERING, STATE_READY, STATE_ENDED).
 */
public class ZBPlayer {

    /**
     * Built on the application context so the player does not hold on to the Activity that made
     * it.
     */
    private final SimpleExoPlayer player;
    /**
     * Copy-on-write, so a callback may add or remove callbacks while a dispatch loop iterates over
     * the list.
     */
    private final CopyOnWriteArrayList<ZBPlayerCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Reset by each prepare and set at the first STATE_READY after it.
     */
    private boolean prepared;

    public ZBPlayer(Context context) {
        player = new SimpleExoPlayer.Builder(context.getApplicationContext()).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The raw state goes out first, to every callback, before the specific event
                // below.
                for (ZBPlayerCallback c : callbacks) c.onPlaybackStateChanged(ZBPlayer.this, state);
                if (state == Player.STATE_BUFFERING) {
                    for (ZBPlayerCallback c : callbacks) c.onBufferingStarted(ZBPlayer.this);
                } else if (state == Player.STATE_READY) {
                    // Buffering ends when the player is ready; the percentage is ExoPlayer's
                    // buffered share of the media, 0 to 100.
                    for (ZBPlayerCallback c : callbacks) c.onBufferingEnded(ZBPlayer.this, player.getBufferedPercentage());
                    // A later ready state, after a seek or a rebuffer, does not fire onPrepared
                    // again until the next prepare.
                    if (!prepared) {
                        prepared = true;
                        for (ZBPlayerCallback c : callbacks) c.onPrepared(ZBPlayer.this);
                    }
                } else if (state == Player.STATE_ENDED) {
                    for (ZBPlayerCallback c : callbacks) c.onPlaybackEnded(ZBPlayer.this);
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                for (ZBPlayerCallback c : callbacks) c.onPlayWhenReadyChanged(ZBPlayer.this, playWhenReady);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // A PlaybackException that is not an ExoPlaybackException is reported as
                // TYPE_UNEXPECTED.
                int type = error instanceof ExoPlaybackException ? ((ExoPlaybackException) error).type : ExoPlaybackException.TYPE_UNEXPECTED;
                for (ZBPlayerCallback c : callbacks) c.onPlayerError(ZBPlayer.this, type);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                // Only jumps caused by a seek count; other position jumps are not passed on.
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    for (ZBPlayerCallback c : callbacks) c.onSeekCompleted(ZBPlayer.this);
                }
            }

            @Override
            public void onVolumeChanged(float volume) {
                for (ZBPlayerCallback c : callbacks) c.onVolumeChanged(ZBPlayer.this, volume);
            }
        });
    }

    public void addZbListener(ZBPlayerCallback callback) {
        // Null and a callback already in the list are ignored, so each callback hears each event
        // once.
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeZbListener(ZBPlayerCallback callback) {
        callbacks.remove(callback);
    }

    /** Loads the media; it plays as soon as it can when play-when-ready is on. */
    public void prepare(MediaSource source) {
        // Reset before the new media loads so its first ready state fires onPrepared.
        prepared = false;
        player.setMediaSource(source);
        player.prepare();
    }

    public void setVideoTextureView(TextureView view) {
        player.setVideoTextureView(view);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void stop() {
        // The player goes idle and keeps its callbacks; a new prepare is needed before it plays
        // again.
        player.stop();
    }

    public void release() {
        // Callbacks are cleared before release, so none of them hears anything from the released
        // player.
        callbacks.clear();
        player.release();
    }

    /** The ExoPlayer underneath, for a view that shows its video. */
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /** 0 (mute) to 1 (full). */
    public void setVolume(float volume) {
        // The value goes straight to ExoPlayer.
        player.setVolume(volume);
    }
}
