/*
 * Builds a player view on top of JCVideoPlayerStandard that turns off taps on the start button and
 * thumbnail and sends the finger-lift of any touch to a VideoPlayTouchListener. Taps on
 * video_replay_btn, video_wechat_btn and video_circle_btn all go to a single
 * VideoReplayClickListener. Both listeners are optional, can be set through their setters at any
 * time, and are checked for null when a handler fires. State changes apply the Clear UI variants
 * again, and a successful setUp shows the top bar and title only in screen mode 1.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带重播、微信、朋友圈按钮的播放器
 */
public class JCVideoPlayerStandardShowTitleAfterFullscreen3 extends JCVideoPlayerStandard {
    private VideoPlayTouchListener mCallback;
    /**
     * One listener serves all three buttons. While it is null, taps on them are ignored.
     */
    private VideoReplayClickListener videoReplayClickListener;
    public JCVideoPlayerStandardShowTitleAfterFullscreen3(Context context) {
        super(context);
    }

    public JCVideoPlayerStandardShowTitleAfterFullscreen3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // These empty listeners replace whatever super.init attached, so these two views do
        // nothing when tapped.
        startButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

            }
        });
        thumbImageView.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

            }
        });

        //重新加载
        video_replay_btn.setOnClickListener(new OnClickListener() {
            // The field is read at tap time, so a listener set after init still receives the call.
            public void onClick(View view) {
                if (videoReplayClickListener != null){
                    videoReplayClickListener.videoReplyClick();
                }
            }
        });

        //微信
        video_wechat_btn.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (videoReplayClickListener != null){
                    videoReplayClickListener.videoWechatClick();
                }
            }
        });

        //朋友圈
        video_circle_btn.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (videoReplayClickListener != null){
                    videoReplayClickListener.videoCircleClick();
                }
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
        // Only the lift of a touch triggers the callback. super.onTouch is skipped, so the base
        // class's touch gestures do not run in this player.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if(mCallback != null) {
                mCallback.videoPlayTouch();
            }
        }
        // Consuming every event, DOWN included, keeps the rest of each gesture coming to this
        // view.
        return true;
    }
    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        // Runs after super and switches on currentState. State 4 has no case and keeps the base
        // UI, and only state 6 also forces the progress bar to 100.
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
            // Visibility changes only when super.setUp returns true. INVISIBLE still keeps the
            // bar's layout space.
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

    public void setmCallback(VideoPlayTouchListener callback) {
        this.mCallback = callback;
    }

    public void setVideoReplayClickListener(VideoReplayClickListener callback){
        this.videoReplayClickListener = callback;
    }

    public interface VideoPlayTouchListener {
        void videoPlayTouch();
    }

    /**
     * Each method matches one button: videoReplyClick for video_replay_btn, videoWechatClick for
     * video_wechat_btn and videoCircleClick for video_circle_btn.
     */
    public interface VideoReplayClickListener{
        void videoReplyClick();
        void videoWechatClick();
        void videoCircleClick();
    }
}
