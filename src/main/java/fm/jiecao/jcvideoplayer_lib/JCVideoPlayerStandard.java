/*
 * Standard player widget built on JCVideoPlayer. init looks up the cover, title, progress,
 * loading, replay/share, mute and duration views, and setUp fills in the title and duration.
 * setUiWitStateAndScreen maps the current state to a visibility preset, and every preset goes
 * through setAllControlsVisible, which sets six views at once, so each Show/Clear pair differs
 * only in those six. One posted Runnable hides the controls after a delay while preparing or
 * playing, and taps toggle them and restart that delay. The mute flag is inherited and is pushed
 * to JCMediaManager only while this view is the current player.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pelvovan.zonglan.R;

/**
 * 带封面、标题、开始按钮、底部进度与控制条、播完后的重播/分享按钮、静音按钮和时长的播放器。
 * setUp 的 objects：[0] 标题，[1] 时长文字（可无）。控制条播放时 2.5 秒后自动收起，点画面再显示。
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {
    /**
     * In milliseconds; only startDismissControlViewTimer posts with it.
     */
    private static final int DISMISS_CONTROL_DELAY = 2500;

    public ImageView thumbImageView;
    public TextView titleTextView;
    public ProgressBar bottomProgressBar;
    public ProgressBar loadingProgressBar;
    public ViewGroup video_complete_lay;
    public TextView video_replay_btn;
    public TextView video_wechat_btn;
    public TextView video_circle_btn;
    public TextView tvViewCount;
    public View video_play_mask;
    public ImageView ivMute;
    public TextView tvDuration;

    /**
     * A single shared instance lets removeCallbacks in cancelDismissControlViewTimer find and drop
     * any pending hide; a new Runnable on each post could not be cancelled that way.
     */
    private final Runnable dismissControlView = new Runnable() {
        @Override
        public void run() {
            // The hide follows whatever state the player is in when the delay ends, not the state
            // it was in when the hide was posted.
            showControls(false);
        }
    };

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jc_layout_standard;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // These lookups rely on the layout already being inflated; if a layout lacks one of these
        // ids, findViewById returns null and later calls on that field throw.
        thumbImageView = findViewById(R.id.thumb);
        titleTextView = findViewById(R.id.title);
        bottomProgressBar = findViewById(R.id.bottom_progressbar);
        loadingProgressBar = findViewById(R.id.loading);
        video_complete_lay = findViewById(R.id.video_complete_lay);
        video_replay_btn = findViewById(R.id.video_replay_btn);
        video_wechat_btn = findViewById(R.id.video_wechat_btn);
        video_circle_btn = findViewById(R.id.video_circle_btn);
        tvViewCount = findViewById(R.id.tv_view_count);
        video_play_mask = findViewById(R.id.video_play_mask);
        ivMute = findViewById(R.id.iv_mute);
        tvDuration = findViewById(R.id.tv_duration);
        // Only the cover and the mute icon are wired here; any other clicked view routes through
        // onClick below to super.onClick.
        thumbImageView.setOnClickListener(this);
        ivMute.setOnClickListener(this);
    }

    @Override
    public boolean setUp(String url, int screen, Object... objects) {
        // When the parent rejects the setup, the title, duration and replay views are left
        // untouched.
        if (!super.setUp(url, screen, objects)) {
            return false;
        }
        // Example: setUp(url, screen, "Clip") sets the title to Clip and passes a null duration,
        // which blanks and hides tvDuration; with no objects at all the title becomes empty.
        titleTextView.setText(objects.length > 0 && objects[0] != null ? objects[0].toString() : "");
        setVideoDuration(objects.length > 1 && objects[1] != null ? objects[1].toString() : null);
        // Each new setup hides any replay/share panel left over from an earlier completion.
        setReplayGone();
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == thumbImageView) {
            // A cover tap starts playback only from idle or after an error; in every other state
            // it does nothing.
            if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR) {
                onStartButtonClick();
            }
        } else if (v == ivMute) {
            // The flag flips in every case, but JCMediaManager changes only when isCurrentPlayer()
            // holds, so a tap on an idle player leaves another player's sound alone.
            muted = !muted;
            if (isCurrentPlayer()) {
                JCMediaManager.instance().setMuted(muted);
            }
            updateMuteImage();
        } else {
            super.onClick(v);
        }
    }

    /**
     * 点画面：控制条在时收起，不在时显示并计时收起
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only finger-up counts, and idle players ignore it; returning true consumes every touch
        // event on this view.
        if (event.getAction() == MotionEvent.ACTION_UP && currentState != CURRENT_STATE_NORMAL) {
            // The visibility of bottomContainer is taken as the visibility of the controls.
            // Example: while playing with controls hidden, a tap shows them and schedules a hide
            // 2.5 s later; a second tap hides them at once, and the pending hide still fires later
            // and hides again.
            boolean shown = bottomContainer.getVisibility() == VISIBLE;
            showControls(!shown);
            if (!shown) {
                startDismissControlViewTimer();
            }
        }
        return true;
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        // The switch below reads currentState after super has run, while the active check further
        // down reads the state argument.
        super.setUiWitStateAndScreen(state);
        switch (currentState) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPARING:
                changeUiToPrepareingShow();
                // Preparing and playing start the auto-hide timer, while pause and complete cancel
                // it so the controls stay up.
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                cancelDismissControlViewTimer();
                // Sets the thin bar full on completion, whatever the last onProgress value was.
                bottomProgressBar.setProgress(100);
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
        // Active means preparing, playing, buffering or paused. The mask and view count are hidden
        // then, and nothing in this class sets them visible again. Mute shows only while active,
        // and the duration label only when inactive and non-empty.
        boolean active = state == CURRENT_STATE_PREPARING || state == CURRENT_STATE_PLAYING
                || state == CURRENT_STATE_PLAYING_BUFFERING_START || state == CURRENT_STATE_PAUSE;
        if (active) {
            video_play_mask.setVisibility(GONE);
            tvViewCount.setVisibility(GONE);
        }
        ivMute.setVisibility(active ? VISIBLE : GONE);
        tvDuration.setVisibility(!active && !TextUtils.isEmpty(tvDuration.getText()) ? VISIBLE : GONE);
        fullscreenButton.setImageResource(currentScreen == SCREEN_WINDOW_FULLSCREEN ? R.drawable.jc_shrink : R.drawable.jc_enlarge);
        // Both icons are refreshed on every state change, so they match the new state and the
        // current mute flag.
        updateStartImage();
        updateMuteImage();
    }

    @Override
    protected void onProgress(int percent, int position, int duration) {
        super.onProgress(percent, position, duration);
        bottomProgressBar.setProgress(percent);
    }

    /**
     * The pause icon appears only while playing and the error icon only in error; every other
     * state, buffering and pause included, gets the play icon.
     */
    private void updateStartImage() {
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setImageResource(R.drawable.jc_click_pause);
        } else if (currentState == CURRENT_STATE_ERROR) {
            startButton.setImageResource(R.drawable.jc_click_error);
        } else {
            startButton.setImageResource(R.drawable.jc_click_play);
        }
    }

    private void updateMuteImage() {
        ivMute.setImageResource(muted ? R.drawable.jc_volume_off : R.drawable.jc_volume_on);
    }

    /**
     * 按当前状态显示（true）或收起（false）控制条
     */
    private void showControls(boolean show) {
        switch (currentState) {
            case CURRENT_STATE_PREPARING:
                if (show) changeUiToPrepareingShow(); else changeUiToPrepareingClear();
                break;
            case CURRENT_STATE_PLAYING:
                if (show) changeUiToPlayingShow(); else changeUiToPlayingClear();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                if (show) changeUiToPlayingBufferingShow(); else changeUiToPlayingBufferingClear();
                break;
            case CURRENT_STATE_PAUSE:
                if (show) changeUiToPauseShow(); else changeUiToPauseClear();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (show) changeUiToCompleteShow(); else changeUiToCompleteClear();
                break;
            // Normal and error have no Clear preset, so taps and the timer leave their layout
            // unchanged and the cover and start button stay up.
            default:
                break;
        }
    }

    public void startDismissControlViewTimer() {
        // Cancelling first means a restart pushes the hide back a full 2.5 s instead of queueing
        // two hides.
        cancelDismissControlViewTimer();
        postDelayed(dismissControlView, DISMISS_CONTROL_DELAY);
    }

    public void cancelDismissControlViewTimer() {
        removeCallbacks(dismissControlView);
    }

    /**
     * Argument order is top bar, bottom bar, start button, loading spinner, cover and thin bottom
     * progress bar, each a View visibility constant.
     */
    protected void setAllControlsVisible(int top, int bottom, int start, int loading, int thumb, int bottomProgress) {
        topContainer.setVisibility(top);
        bottomContainer.setVisibility(bottom);
        startButton.setVisibility(start);
        loadingProgressBar.setVisibility(loading);
        thumbImageView.setVisibility(thumb);
        bottomProgressBar.setVisibility(bottomProgress);
    }

    public void changeUiToNormal() {
        setAllControlsVisible(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    public void changeUiToPrepareingShow() {
        setAllControlsVisible(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE);
    }

    /**
     * Preparing keeps the spinner and cover even when cleared, so the still image stays until
     * playback begins.
     */
    public void changeUiToPrepareingClear() {
        setAllControlsVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE);
    }

    public void changeUiToPlayingShow() {
        setAllControlsVisible(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    /**
     * In every playing-type Clear preset the thin bottom bar takes the place of the bottom
     * controls, so progress stays visible while the controls are hidden.
     */
    public void changeUiToPlayingClear() {
        setAllControlsVisible(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
    }

    public void changeUiToPauseShow() {
        setAllControlsVisible(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    public void changeUiToPauseClear() {
        // A cleared pause still shows the start button so playback can be resumed with one tap.
        setAllControlsVisible(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
    }

    public void changeUiToPlayingBufferingShow() {
        setAllControlsVisible(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    public void changeUiToPlayingBufferingClear() {
        setAllControlsVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    /**
     * Completion brings the cover back, and its Clear variant keeps the start button for replay.
     */
    public void changeUiToCompleteShow() {
        setAllControlsVisible(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    public void changeUiToCompleteClear() {
        setAllControlsVisible(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE);
    }

    /**
     * Same layout as idle without the top bar; updateStartImage gives the start button the error
     * icon.
     */
    public void changeUiToError() {
        setAllControlsVisible(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    /**
     * 播完后的重播/分享按钮
     */
    public void setReplayVisible() {
        video_complete_lay.setVisibility(VISIBLE);
    }

    public void setReplayGone() {
        video_complete_lay.setVisibility(GONE);
    }

    /**
     * 封面上显示的视频时长，空则不显示
     */
    public void setVideoDuration(String duration) {
        // Null is stored as empty text, so the later isEmpty checks treat null and "" alike.
        tvDuration.setText(duration == null ? "" : duration);
        // The label shows only while idle; if it is set during playback it stays hidden until
        // setUiWitStateAndScreen runs for an inactive state.
        tvDuration.setVisibility(!TextUtils.isEmpty(duration) && currentState == CURRENT_STATE_NORMAL ? VISIBLE : GONE);
    }
}
