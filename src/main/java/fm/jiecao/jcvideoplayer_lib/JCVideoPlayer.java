/*
 * Moves between the CURRENT_STATE values in response to button clicks and to events relayed by
 * JCMediaManager. Each state change goes through setUiWitStateAndScreen, which also starts or
 * stops a repeating progress update. startVideo ends the previously registered player before
 * registering itself, and releaseAllVideos unregisters before resetting the shared MediaPlayer.
 * Fullscreen moves this view into the activity's content area and back again. A session flag makes
 * the completion listener fire once for each start, whether playback ends, fails or is stopped.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

import cn.pelvovan.zonglan.R;

/**
 * 播放器的核心：地址、状态、与 JCMediaManager 的 MediaPlayer 之间的往来、全屏与回调。
 * 界面（各状态下控件的显隐）由子类按 setUiWitStateAndScreen 安排，布局由 getLayoutId 给出。
 * 同一时间只有一个播放器在播（JCVideoPlayerManager.listener()），开始另一个时前一个回到初始状态。
 */
public abstract class JCVideoPlayer extends FrameLayout implements View.OnClickListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_WINDOW_FULLSCREEN = 1;

    /**
     * Milliseconds between progress updates while playing or paused.
     */
    private static final int PROGRESS_INTERVAL = 300;

    /**
     * Assigned only in setUiWitStateAndScreen, which also restarts the progress ticker and
     * notifies the state listener.
     */
    public int currentState = CURRENT_STATE_NORMAL;
    public int currentScreen = SCREEN_LAYOUT_NORMAL;
    public String url = "";
    public Object[] objects;
    public Object[] dataSourceObjects;
    /**
     * Stored by the map form of setUp even when no address matches it.
     */
    public int currentUrlMapIndex;
    /**
     * 静音播放（列表里自动播放时）
     */
    public boolean muted;

    public ImageView startButton;
    public ImageView fullscreenButton;
    public SeekBar progressBar;
    public TextView currentTimeTextView;
    public TextView totalTimeTextView;
    public ViewGroup textureViewContainer;
    public ViewGroup topContainer;
    public ViewGroup bottomContainer;
    public TextureView textureView;

    private ClickStartPlayListener startPlayListener;
    private StatePlayListener statePlayListener;
    private VideoProgressListener progressListener;
    private VideoonCompletionListener completionListener;
    private VideoAutoCompletionListener autoCompletionListener;
    /**
     * 这次播放尚未通知过 VideoonCompletionListener
     */
    private boolean sessionOpen;

    /**
     * The place held before fullscreen: parent, index, layout params and the activity's requested
     * orientation, all restored by exitFullscreen. A non-null normalParent also marks that
     * fullscreen was entered.
     */
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int normalOrientation;

    /**
     * Reposts itself every PROGRESS_INTERVAL ms while playing or paused, and stops without
     * reposting once it sees any other state.
     */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
                int position = getCurrentPositionWhenPlaying();
                int duration = getDuration();
                // Example: 30,000 ms of 120,000 ms gives 25 percent; a zero duration, as before
                // preparation, shows 0 instead of dividing by zero.
                onProgress(duration > 0 ? position * 100 / duration : 0, position, duration);
                // While paused the bar still refreshes, but the listener hears only positions from
                // actual playback.
                if (progressListener != null && currentState == CURRENT_STATE_PLAYING) {
                    progressListener.onProgressListener(position);
                }
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /**
     * Called from the superclass constructors, so it runs before subclass field initializers;
     * getLayoutId must not depend on them. The layout must contain the start, fullscreen, progress
     * and surface_container views, because their listeners are set here.
     */
    public void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        startButton = findViewById(R.id.start);
        fullscreenButton = findViewById(R.id.fullscreen);
        progressBar = findViewById(R.id.progress);
        currentTimeTextView = findViewById(R.id.current);
        totalTimeTextView = findViewById(R.id.total);
        textureViewContainer = findViewById(R.id.surface_container);
        topContainer = findViewById(R.id.layout_top);
        bottomContainer = findViewById(R.id.layout_bottom);
        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        textureViewContainer.setOnTouchListener(this);
    }

    /**
     * 设置播放地址。地址为空，或本播放器正在播这个地址时返回 false（什么也不改）
     */
    public boolean setUp(String url, int screen, Object... objects) {
        if (TextUtils.isEmpty(url) || (isCurrentPlayer() && url.equals(this.url)
                && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PREPARING))) {
            return false;
        }
        // Reached when the address differs or the current player is not preparing or playing. The
        // shared playback is stopped first, so the new address starts on a reset MediaPlayer; a
        // player that is not current stops nothing.
        if (isCurrentPlayer()) {
            releaseAllVideos();
        }
        this.url = url;
        this.objects = objects;
        this.currentScreen = screen;
        // Going back to NORMAL also clears the time and progress display.
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        return true;
    }

    /**
     * dataSourceObjects[0] 为清晰度名到地址的 Map（按插入顺序），播放第 defaultUrlMapIndex 个地址
     */
    public boolean setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        this.dataSourceObjects = dataSourceObjects;
        this.currentUrlMapIndex = defaultUrlMapIndex;
        String address = null;
        // Takes the value at defaultUrlMapIndex in the map's iteration order; with {"SD"→a,
        // "HD"→b} and index 1, the address is b. A missing map, an out-of-range index or a null
        // value leaves the address null, and setUp then returns false.
        if (dataSourceObjects != null && dataSourceObjects.length > 0 && dataSourceObjects[0] instanceof Map) {
            int i = 0;
            for (Object value : ((Map<?, ?>) dataSourceObjects[0]).values()) {
                if (i++ == defaultUrlMapIndex) {
                    address = value == null ? null : value.toString();
                }
            }
        }
        return setUp(address, screen, objects);
    }

    /**
     * 记下新状态并通知 StatePlayListener；子类在此之后安排控件
     */
    public void setUiWitStateAndScreen(int state) {
        // Listeners hear only real changes. The ticker restart and the subclass's control layout
        // still run when the same state is set again, as the fullscreen methods do.
        boolean changed = currentState != state;
        currentState = state;
        // Removing pending runs before posting keeps a single ticker chain alive.
        removeCallbacks(progressTicker);
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE) {
            post(progressTicker);
        } else if (state == CURRENT_STATE_NORMAL) {
            onProgress(0, 0, 0);
        }
        if (changed && statePlayListener != null) {
            statePlayListener.onStateListener(state);
        }
    }

    /**
     * 播放进度（百分比与毫秒），子类更新进度条
     */
    protected void onProgress(int percent, int position, int duration) {
        // A pressed bar is being dragged, so its thumb is left where the user holds it until
        // onStopTrackingTouch seeks.
        if (!progressBar.isPressed()) {
            progressBar.setProgress(percent);
        }
        currentTimeTextView.setText(JCUtils.stringForTime(position));
        totalTimeTextView.setText(JCUtils.stringForTime(duration));
    }

    public void startPlayVideoNoVoice() {
        play(true);
    }

    public void startPlayVideoWithVoice() {
        play(false);
    }

    public void pauseVideoNoVoice() {
        // Acts only for the current player while it is actually playing; while preparing or
        // buffering it does nothing.
        if (isCurrentPlayer() && currentState == CURRENT_STATE_PLAYING) {
            JCMediaManager.instance().mediaPlayer.pause();
            setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
        }
    }

    /**
     * 停下本播放器（它正在播时释放全局播放），回到初始状态
     */
    public void release() {
        // Only the current player owns the shared MediaPlayer; any other player just resets its
        // own state.
        if (isCurrentPlayer()) {
            releaseAllVideos();
        } else {
            setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        }
    }

    private void play(boolean mute) {
        // Stored first, so startVideo and a later onPrepared use the new choice.
        muted = mute;
        // A paused current player resumes, and one already playing or preparing only changes
        // volume; any other case starts from scratch.
        if (isCurrentPlayer() && currentState == CURRENT_STATE_PAUSE) {
            JCMediaManager.instance().setMuted(mute);
            JCMediaManager.instance().mediaPlayer.start();
            setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
        } else if (isCurrentPlayer() && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PREPARING)) {
            JCMediaManager.instance().setMuted(mute);
        } else {
            startVideo();
        }
    }

    protected void startVideo() {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getContext(), R.string.jc_no_url, Toast.LENGTH_SHORT).show();
            return;
        }
        // The previous player is reset and its session closed before this one takes over the
        // shared MediaPlayer.
        JCVideoPlayer previous = JCVideoPlayerManager.listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        JCVideoPlayerManager.setListener(this);
        // Opens the session that closeSession ends exactly once.
        sessionOpen = true;
        addTextureView();
        setUiWitStateAndScreen(CURRENT_STATE_PREPARING);
        // Preparing is asynchronous: JCMediaManager later calls onPrepared or onError on whichever
        // player is registered, so registration and the PREPARING state come first.
        JCMediaManager.instance().prepare(url, muted);
    }

    private void addTextureView() {
        if (textureView != null) {
            textureViewContainer.removeView(textureView);
        }
        // Clearing the saved texture makes the new view's first texture become the MediaPlayer's
        // surface, instead of an old texture being reattached.
        JCMediaManager.instance().savedSurfaceTexture = null;
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        // Index 0 puts the video beneath the container's other children.
        textureViewContainer.addView(textureView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
    }

    public boolean isCurrentPlayer() {
        return JCVideoPlayerManager.listener() == this;
    }

    /**
     * Returns 0 before preparation, or when MediaPlayer throws because it is in the wrong state.
     */
    public int getCurrentPositionWhenPlaying() {
        try {
            return JCMediaManager.instance().isPrepared() ? JCMediaManager.instance().mediaPlayer.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public int getDuration() {
        try {
            return JCMediaManager.instance().isPrepared() ? JCMediaManager.instance().mediaPlayer.getDuration() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    // 来自 JCMediaManager 的事件

    public void onPrepared() {
        // JCMediaManager has already started playback by now; this only syncs the volume and the
        // state.
        JCMediaManager.instance().setMuted(muted);
        setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
    }

    /**
     * 播放到结尾
     */
    public void onAutoCompletion() {
        // Shows the bar full at the final time, just before the state change stops the ticker.
        onProgress(100, getDuration(), getDuration());
        setUiWitStateAndScreen(CURRENT_STATE_AUTO_COMPLETE);
        if (autoCompletionListener != null) {
            autoCompletionListener.onVideoAutoCompletion();
        }
        // Runs after the auto-completion listener, so VideoAutoCompletionListener is heard before
        // VideoonCompletionListener.
        closeSession();
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            exitFullscreen();
        }
    }

    /**
     * 这个播放器的播放结束（被释放或让给别的播放器）：回到初始状态
     */
    public void onCompletion() {
        // Leaves fullscreen first so the view is back in its own place, then removes the texture
        // view; the next startVideo adds a new one.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            exitFullscreen();
        }
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        if (textureView != null) {
            textureViewContainer.removeView(textureView);
            textureView = null;
        }
        closeSession();
    }

    /**
     * Fires once per startVideo: after onAutoCompletion has closed the session, a later release
     * that calls onCompletion does not notify again.
     */
    private void closeSession() {
        if (sessionOpen) {
            sessionOpen = false;
            if (completionListener != null) {
                completionListener.onVideoCompletion();
            }
        }
    }

    public void onError(int what, int extra) {
        // The MediaPlayer is reset on any error. A retry from the start button therefore goes
        // through startVideo and a fresh prepare.
        JCMediaManager.instance().releaseMediaPlayer();
        setUiWitStateAndScreen(CURRENT_STATE_ERROR);
        closeSession();
    }

    public void onInfo(int what) {
        // Buffering is entered only from PLAYING, and its end returns to PLAYING only from the
        // buffering state.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && currentState == CURRENT_STATE_PLAYING) {
            setUiWitStateAndScreen(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && currentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
        }
    }

    // 点击

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            onStartButtonClick();
        } else if (v == fullscreenButton) {
            // In fullscreen the button goes through backPress, which acts on the registered
            // player.
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                backPress();
            } else {
                startWindowFullscreen();
            }
        }
    }

    /**
     * 开始按钮：初始/出错/播完时开始播放，播放中暂停，暂停时继续。ClickStartPlayListener 得到点击前是否在播
     */
    protected void onStartButtonClick() {
        // Read before anything changes, so the listener gets the state the user saw. While
        // preparing or buffering, neither branch runs and the click only notifies.
        boolean wasPlaying = currentState == CURRENT_STATE_PLAYING;
        if (startPlayListener != null) {
            startPlayListener.palyButtonClick(wasPlaying);
        }
        if (wasPlaying) {
            pauseVideoNoVoice();
        } else if (currentState == CURRENT_STATE_PAUSE || currentState == CURRENT_STATE_NORMAL
                || currentState == CURRENT_STATE_ERROR || currentState == CURRENT_STATE_AUTO_COMPLETE) {
            // Keeps the last mute choice.
            play(muted);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on the video area are not consumed, so they pass on to other handlers.
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Example: 40 on the bar with a 90,000 ms video seeks to 36,000 ms.
        if (isCurrentPlayer() && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
            JCMediaManager.instance().mediaPlayer.seekTo(seekBar.getProgress() * getDuration() / 100);
        }
    }

    // 画面

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first available texture becomes the MediaPlayer's surface. A view reattached after a
        // fullscreen move is given the saved texture instead, so the picture continues on the same
        // surface.
        SurfaceTexture saved = JCMediaManager.instance().savedSurfaceTexture;
        if (saved == null) {
            JCMediaManager.instance().setSurfaceTexture(surface);
        } else if (textureView != null && textureView.getSurfaceTexture() != saved) {
            textureView.setSurfaceTexture(saved);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * 保留画面，全屏切换重新挂上时接着用
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false for the saved texture keeps it alive for reuse; any other texture is
        // released by its TextureView.
        return JCMediaManager.instance().savedSurfaceTexture != surface;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    // 全屏：把播放器移到 Activity 的内容区铺满并横屏，退出时放回原处

    public void startWindowFullscreen() {
        Activity activity = JCUtils.scanForActivity(getContext());
        // Needs an activity and a ViewGroup parent; without them nothing changes.
        if (activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        // The original place is recorded before removal, so exitFullscreen can put the view back.
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalOrientation = activity.getRequestedOrientation();
        normalParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        currentScreen = SCREEN_WINDOW_FULLSCREEN;
        setUiWitStateAndScreen(currentState);
    }

    public void exitFullscreen() {
        // A player not in fullscreen, or one that never recorded a place, is left alone.
        if (currentScreen != SCREEN_WINDOW_FULLSCREEN || normalParent == null) {
            return;
        }
        Activity activity = JCUtils.scanForActivity(getContext());
        ((ViewGroup) getParent()).removeView(this);
        // Math.min keeps the index valid if the old parent lost children in the meantime.
        normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        if (activity != null) {
            activity.setRequestedOrientation(normalOrientation);
        }
        // Cleared so that a second exit does nothing.
        normalParent = null;
        currentScreen = SCREEN_LAYOUT_NORMAL;
        setUiWitStateAndScreen(currentState);
    }

    /**
     * 返回键：全屏播放时退出全屏并返回 true
     */
    public static boolean backPress() {
        // Only the registered player is checked; a fullscreen player that is not current is left
        // as it is.
        JCVideoPlayer player = JCVideoPlayerManager.listener();
        if (player != null && player.currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            player.exitFullscreen();
            return true;
        }
        return false;
    }

    /**
     * 停止播放，当前播放器回到初始状态
     */
    public static void releaseAllVideos() {
        JCVideoPlayer player = JCVideoPlayerManager.listener();
        // Unregistering comes first, so while the old player resets in onCompletion no player is
        // current and late MediaPlayer callbacks reach nobody.
        JCVideoPlayerManager.setListener(null);
        JCMediaManager.instance().releaseMediaPlayer();
        if (player != null) {
            player.onCompletion();
        }
    }

    public void setStartPlayListener(ClickStartPlayListener listener) {
        startPlayListener = listener;
    }

    public void setStatePlayListener(StatePlayListener listener) {
        statePlayListener = listener;
    }

    public void setProgressListener(VideoProgressListener listener) {
        progressListener = listener;
    }

    public void setVideoCompletionListner(VideoonCompletionListener listener) {
        completionListener = listener;
    }

    public void setVideoAutoCompletionListener(VideoAutoCompletionListener listener) {
        autoCompletionListener = listener;
    }

    public interface ClickStartPlayListener {
        /**
         * @param isPlay 点击时是否正在播放（是则这次点击为暂停）
         */
        void palyButtonClick(boolean isPlay);
    }

    /**
     * Receives each new state value, but only when it differs from the previous state.
     */
    public interface StatePlayListener {
        void onStateListener(int currentState);
    }

    public interface VideoProgressListener {
        /**
         * @param currentTime 已播放的毫秒数
         */
        void onProgressListener(int currentTime);
    }

    /**
     * 一次播放结束：播完或被停下
     */
    public interface VideoonCompletionListener {
        void onVideoCompletion();
    }

    /**
     * 播放到结尾
     */
    public interface VideoAutoCompletionListener {
        void onVideoAutoCompletion();
    }
}
