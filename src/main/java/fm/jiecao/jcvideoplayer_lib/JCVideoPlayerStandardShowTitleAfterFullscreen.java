/*
 * Builds a player view on top of JCVideoPlayerStandard. It turns off taps on the start button and
 * the thumbnail, and it passes the finger-lift of any touch to an optional VideoPlayTouchListener.
 * After the base class updates the UI for a state, it applies the Clear variant of that UI again.
 * Both setUp overloads show the top bar and title only when the screen mode is 1. Automatic
 * completion posts a NEXT event on the default EventBus.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import de.greenrobot.event.EventBus;

/**
 * 全屏播放时显示视频标题的播放器
 */
public class JCVideoPlayerStandardShowTitleAfterFullscreen extends JCVideoPlayerStandard{
    /**
     * Optional receiver for touch lifts. It stays null until setmCallback is called, and onTouch
     * skips it while it is null.
     */
    private VideoPlayTouchListener mCallback;
    public JCVideoPlayerStandardShowTitleAfterFullscreen(Context context) {
        super(context);
    }

    public JCVideoPlayerStandardShowTitleAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Setting new, empty listeners after super.init replaces any listener already on these two
        // views, so tapping them does nothing in this player.
        startButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

            }
        });
        thumbImageView.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

            }
        });
    }


    /**
     * 和click一样的效果
     *
     * @param v
     * @param event
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP reaches the callback, so one tap gives one call. The base onTouch is
        // never called, so none of its gesture handling runs here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if(mCallback != null) {
                mCallback.videoPlayTouch();
            }
        }
        // Returning true consumes every event, including DOWN and MOVE, so this view keeps
        // receiving the rest of each gesture.
        return true;
    }
    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        // The switch runs after super and reads currentState, not the state argument. State 4 and
        // any value not listed keep the UI that super applied.
        switch (currentState) {
            case 0://未加载
                changeUiToNormal();
                break;
            case 1://准备中
                changeUiToPrepareingClear();
                startDismissControlViewTimer();
                break;
            case 2://播放中
                changeUiToPlayingClear();
                startDismissControlViewTimer();
                break;
            case 3://缓冲中
                changeUiToPlayingBufferingClear();
                break;
            case 5://暂停
                changeUiToPauseClear();
                cancelDismissControlViewTimer();
                break;
            case 6://播放完成
                changeUiToCompleteClear();
                cancelDismissControlViewTimer();
                bottomProgressBar.setProgress(100);
                break;
            case 7://播放错误
                changeUiToError();
                break;
        }
    }

    @Override
    public boolean setUp(String url, int screen, Object... objects) {
        if (super.setUp(url, screen, objects)) {
            // Screen mode 1 shows the top bar and title. Every other mode hides them with
            // INVISIBLE, which keeps their layout space.
            if (currentScreen == 1) {
                topContainer.setVisibility(VISIBLE);

                titleTextView.setVisibility(VISIBLE);
            } else {
                topContainer.setVisibility(INVISIBLE);

                titleTextView.setVisibility(INVISIBLE);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        if (super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects)) {
            if (currentScreen == 1) {
                topContainer.setVisibility(VISIBLE);
                titleTextView.setVisibility(VISIBLE);
            } else {
                topContainer.setVisibility(INVISIBLE);
                titleTextView.setVisibility(INVISIBLE);
            }
            return true;
        }
        return false;
    }
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        EventBus.getDefault().post(new EventCenter<>(JCVideoPlayerStatus.NEXT));
    }
    public void setmCallback(VideoPlayTouchListener callback) {
        this.mCallback = callback;
    }
    public interface VideoPlayTouchListener {
        void videoPlayTouch();
    }
}
