/*
 * Owns the single MediaPlayer every player shares, created lazily by instance(). It forwards the
 * prepared, completion, error and info callbacks to the player JCVideoPlayerManager.listener()
 * returns, and drops them when that is null. prepare resets the MediaPlayer before each new
 * source. savedSurfaceTexture carries the drawing surface across texture views.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.Surface;

/**
 * 全局唯一的 MediaPlayer，事件交给当前播放器（JCVideoPlayerManager.listener()）
 */
public class JCMediaManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {
    private static JCMediaManager sInstance;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * 全屏切换时 TextureView 重新挂上窗口，沿用这块画面
     */
    public SurfaceTexture savedSurfaceTexture;
    public int currentVideoWidth;
    public int currentVideoHeight;
    /**
     * Set only in onPrepared and cleared on release. Players check it before asking for position
     * or duration, which MediaPlayer refuses in some states.
     */
    private boolean prepared;

    public static synchronized JCMediaManager instance() {
        if (sInstance == null) {
            sInstance = new JCMediaManager();
        }
        return sInstance;
    }

    private JCMediaManager() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    public void prepare(String url, boolean muted) {
        // reset returns the MediaPlayer to the idle state that setDataSource requires; without it,
        // preparing a used player would throw.
        releaseMediaPlayer();
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).setUsage(AudioAttributes.USAGE_MEDIA).build());
            mediaPlayer.setDataSource(url);
            // With no texture yet, the surface is attached later by setSurfaceTexture, once the
            // view's texture becomes available.
            if (savedSurfaceTexture != null) {
                mediaPlayer.setSurface(new Surface(savedSurfaceTexture));
            }
            setMuted(muted);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A setup failure takes the same path as a playback error, so the current player
            // leaves the preparing state.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        savedSurfaceTexture = surfaceTexture;
        mediaPlayer.setSurface(new Surface(surfaceTexture));
    }

    public void setMuted(boolean muted) {
        float volume = muted ? 0f : 1f;
        mediaPlayer.setVolume(volume, volume);
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void releaseMediaPlayer() {
        prepared = false;
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        mediaPlayer.reset();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // Playback starts as soon as preparing ends; the player is told afterwards.
        mp.start();
        JCVideoPlayer player = JCVideoPlayerManager.listener();
        if (player != null) {
            player.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        JCVideoPlayer player = JCVideoPlayerManager.listener();
        if (player != null) {
            player.onAutoCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        JCVideoPlayer player = JCVideoPlayerManager.listener();
        if (player != null) {
            player.onError(what, extra);
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        JCVideoPlayer player = JCVideoPlayerManager.listener();
        if (player != null) {
            player.onInfo(what);
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        currentVideoWidth = width;
        currentVideoHeight = height;
    }
}
