// Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player.widget.PLVideoTextureView, not served): a video view
// that plays its path with Android's MediaPlayer on a TextureView, with the SDK's listeners, state, buffering
// indicator, start position and prepare timeout (AVOptions).
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;

import java.io.IOException;

public class PLVideoTextureView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final int ERROR_CODE_OPEN_FAILED = -2;
    private static final int ERROR_CODE_IO_ERROR = -3;
    private static final int ERROR_CODE_PREPARE_TIMEOUT = -2001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Surface surface;
    private AVOptions options = new AVOptions();
    private PlayerState state = PlayerState.IDLE;
    private boolean startWhenPrepared;
    private long prepareStart;
    private View bufferingIndicator;
    private PLOnPreparedListener onPrepared;
    private PLOnInfoListener onInfo;
    private PLOnCompletionListener onCompletion;
    private PLOnErrorListener onError;
    private PLOnVideoSizeChangedListener onVideoSizeChanged;
    private PLOnBufferingUpdateListener onBufferingUpdate;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView texture = new TextureView(context);
        texture.setSurfaceTextureListener(this);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAVOptions(AVOptions options) { this.options = options; }
    public void setBufferingIndicator(View indicator) { bufferingIndicator = indicator; }
    public void setOnPreparedListener(PLOnPreparedListener l) { onPrepared = l; }
    public void setOnInfoListener(PLOnInfoListener l) { onInfo = l; }
    public void setOnCompletionListener(PLOnCompletionListener l) { onCompletion = l; }
    public void setOnErrorListener(PLOnErrorListener l) { onError = l; }
    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener l) { onVideoSizeChanged = l; }
    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener l) { onBufferingUpdate = l; }
    public PlayerState getPlayerState() { return state; }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
    }

    public void setVideoPath(String path) {
        release();
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        state = PlayerState.PREPARING;
        startWhenPrepared = false;
        prepareStart = SystemClock.elapsedRealtime();
        showBuffering(true);
        if (surface != null) mp.setSurface(surface);
        mp.setOnPreparedListener(p -> {
            handler.removeCallbacksAndMessages(null);
            state = PlayerState.PREPARED;
            showBuffering(false);
            int startPosition = options.getInteger(AVOptions.KEY_START_POSITION, 0);
            if (startPosition > 0) p.seekTo(startPosition);
            if (onPrepared != null) onPrepared.onPrepared((int) (SystemClock.elapsedRealtime() - prepareStart));
            if (startWhenPrepared) start();
        });
        // Info codes are Android MediaPlayer's own, passed on unchanged, so info events that only
        // Qiniu's player raises never arrive here.
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) { state = PlayerState.BUFFERING; showBuffering(true); }
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) { state = p.isPlaying() ? PlayerState.PLAYING : PlayerState.PAUSED; showBuffering(false); }
            if (onInfo != null) onInfo.onInfo(what, extra);
            return true;
        });
        mp.setOnCompletionListener(p -> {
            state = PlayerState.COMPLETED;
            if (onCompletion != null) onCompletion.onCompletion();
        });
        // Every MediaPlayer error becomes -3 (I/O or timed out) or -2 (anything else), so Qiniu's
        // other error codes are never reported by this stub.
        mp.setOnErrorListener((p, what, extra) -> fail(extra == MediaPlayer.MEDIA_ERROR_IO || extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT
                ? ERROR_CODE_IO_ERROR : ERROR_CODE_OPEN_FAILED));
        mp.setOnVideoSizeChangedListener((p, w, h) -> { if (onVideoSizeChanged != null) onVideoSizeChanged.onVideoSizeChanged(w, h); });
        mp.setOnBufferingUpdateListener((p, percent) -> { if (onBufferingUpdate != null) onBufferingUpdate.onBufferingUpdate(percent); });
        try {
            mp.setDataSource(getContext(), Uri.parse(path));
            mp.prepareAsync();
            // Of the options only this timeout and the start position are read; the codec,
            // live-streaming, cache and log keys change nothing here, whereas Qiniu's player acts
            // on them.
            int timeout = options.getInteger(AVOptions.KEY_PREPARE_TIMEOUT, 0);
            if (timeout > 0) handler.postDelayed(() -> { if (player == mp && state == PlayerState.PREPARING) fail(ERROR_CODE_PREPARE_TIMEOUT); }, timeout);
        } catch (IOException | RuntimeException e) {
            handler.post(() -> { if (player == mp) fail(ERROR_CODE_IO_ERROR); });
        }
    }

    private boolean fail(int errorCode) {
        showBuffering(false);
        release();
        state = PlayerState.ERROR;
        return onError == null || onError.onError(errorCode);
    }

    private boolean playable() {
        return player != null && state != PlayerState.IDLE && state != PlayerState.PREPARING && state != PlayerState.ERROR;
    }

    public void start() {
        if (playable()) {
            player.start();
            state = PlayerState.PLAYING;
        } else if (player != null && state == PlayerState.PREPARING) {
            startWhenPrepared = true;
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (playable() && player.isPlaying()) {
            player.pause();
            state = PlayerState.PAUSED;
        }
    }

    public void seekTo(long position) {
        if (playable()) player.seekTo((int) position);
    }

    public boolean isPlaying() {
        return playable() && player.isPlaying();
    }

    public long getDuration() {
        return playable() ? player.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return playable() ? player.getCurrentPosition() : 0;
    }

    public void stopPlayback() {
        release();
    }

    private void release() {
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        state = PlayerState.IDLE;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) player.setSurface(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) player.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) { }
    @Override public void onSurfaceTextureUpdated(SurfaceTexture texture) { }
}
