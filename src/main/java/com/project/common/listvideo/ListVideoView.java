/*
 * Wraps an Android MediaPlayer in a FrameLayout whose only child is a full-size TextureView. The
 * texture's Surface is handed to the player when it appears and taken back when it is destroyed,
 * and setVideoPath reattaches it if the video changes while the view is shown. Playback is gated
 * by the prepared flag, which the prepared callback sets; a start or prepareAsync before that only
 * records playWhenPrepared, and the callback then starts play. While the video plays, a
 * self-rescheduling tick on the main thread reports progress. The usual order of calls is
 * setVideoPath, optionally setLooping, then prepareAsync, and finally stopPlayback to return the
 * player to idle.
 */
package com.project.common.listvideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.project.common.utils.Logger;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * A video in a list or detail page: the picture on a TextureView (mTextureView, which pages turn
 * or scale), the player behind it (getMediaPlayer), and the playing progress reported every
 * 200 ms.
 */
public class ListVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public interface OnVideoProgressListener {
        /** percent of the video played (0-1) and the position in ms. */
        void onProgress(float percent, long currPosition);
    }

    public final TextureView mTextureView;
    private final Player player = new Player();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnVideoProgressListener progressListener;
    private Surface surface;
    /**
     * True only between the prepared callback and the next setVideoPath or stopPlayback; the
     * playing-state calls check it first so MediaPlayer is never asked for play state before it is
     * ready.
     */
    private boolean prepared;
    /**
     * Holds a request to play that came before preparation finished; pause and stopPlayback clear
     * it so a late prepared callback does not start the video.
     */
    private boolean playWhenPrepared;

    /**
     * Runs every 200 ms on the main looper from the first start until stopPlayback or detachment
     * removes it, and reports only while prepared and playing; at position 3000 of a 12000 ms
     * video it reports 0.25 and 3000.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (prepared && player.media.isPlaying() && progressListener != null) {
                long duration = player.getDuration();
                long position = player.media.getCurrentPosition();
                // A duration of 0, which getDuration returns when the player cannot report one,
                // reports 0 instead of dividing by it.
                progressListener.onProgress(duration > 0 ? (float) position / duration : 0f, position);
            }
            handler.postDelayed(this, 200);
        }
    };

    public ListVideoView(Context context) {
        this(context, null);
    }

    public ListVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        player.media.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenPrepared) start();
        });
    }

    public Player getMediaPlayer() {
        return player;
    }

    public void setVideoPath(String path) {
        try {
            // Clearing prepared first keeps other calls away from the old video; reset returns the
            // player to idle, the only state in which setDataSource is accepted.
            prepared = false;
            player.media.reset();
            player.media.setDataSource(path);
            if (surface != null) player.media.setSurface(surface);
        } catch (Exception e) {
            Logger.e("ListVideoView " + path + ": " + e);
        }
    }

    public void setLooping(boolean looping) {
        player.media.setLooping(looping);
    }

    /** Prepares in the background and plays as soon as the video is ready. */
    public void prepareAsync() {
        playWhenPrepared = true;
        try {
            player.media.prepareAsync();
        } catch (IllegalStateException ignored) {
        }
    }

    public void start() {
        if (!prepared) {
            playWhenPrepared = true;
            return;
        }
        player.media.start();
        // Removing the tick before posting it keeps repeated start calls from running several
        // ticks at once.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void pause() {
        playWhenPrepared = false;
        if (prepared && player.media.isPlaying()) player.media.pause();
    }

    public boolean isPlaying() {
        return prepared && player.media.isPlaying();
    }

    /** Jumps to progress percent (0-100) of the video. */
    public void seekToProgress(int progress) {
        // The multiplication is done in long before the division, so progress 25 of a 60000 ms
        // video seeks to 15000 ms.
        if (prepared) player.media.seekTo((int) (player.getDuration() * progress / 100));
    }

    public void stopPlayback() {
        handler.removeCallbacks(tick);
        playWhenPrepared = false;
        prepared = false;
        // After reset the player needs setVideoPath and prepareAsync again before it can play.
        player.media.reset();
    }

    public void setOnVideoProgressUpdateListener(OnVideoProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        player.media.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player lets go of the surface before the surface is released; returning true lets
        // the TextureView release its SurfaceTexture.
        player.media.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This only stops the progress reports; the player is not paused or reset here.
        handler.removeCallbacks(tick);
    }

    /**
     * The player of the view: Android's MediaPlayer seen through ijkplayer's listener interface.
     */
    public static final class Player implements IMediaPlayer {
        final MediaPlayer media = new MediaPlayer();
        private OnInfoListener infoListener;

        Player() {
            // Forwards MediaPlayer info events to the ijkplayer-style listener with this Player as
            // the source; with no listener it returns false, which leaves the event unhandled.
            media.setOnInfoListener((mp, what, extra) -> info(what, extra));
        }

        boolean info(int what, int extra) {
            return infoListener != null && infoListener.onInfo(this, what, extra);
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            this.infoListener = listener;
        }

        @Override
        public void setOnCompletionListener(final OnCompletionListener listener) {
            // A null listener clears the MediaPlayer callback rather than wrapping null.
            media.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
        }

        public long getDuration() {
            try {
                return media.getDuration();
            } catch (IllegalStateException e) {
                // Returns 0 when the player is in a state that cannot give a duration, such as
                // idle after reset.
                return 0;
            }
        }

        public int getVideoWidth() {
            return media.getVideoWidth();
        }

        public int getVideoHeight() {
            return media.getVideoHeight();
        }
    }
}
