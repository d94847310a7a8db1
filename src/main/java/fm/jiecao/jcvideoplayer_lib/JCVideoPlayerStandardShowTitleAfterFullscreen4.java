/*
 * Builds a player view on top of JCVideoPlayerStandard that hides the fullscreen button once at
 * init and otherwise keeps the base class's click and touch handling. After each state change it
 * applies the Clear UI variant for currentState again and starts or cancels the timer that hides
 * the controls. After a successful setUp it shows the top bar and title only for screen mode 1.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 不显示全屏按钮的播放器
 */
public class JCVideoPlayerStandardShowTitleAfterFullscreen4 extends JCVideoPlayerStandard {

    public JCVideoPlayerStandardShowTitleAfterFullscreen4(Context context) {
        super(context);
    }

    public JCVideoPlayerStandardShowTitleAfterFullscreen4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        //隐藏全屏按钮
        ImageView fullscreenButton = this.fullscreenButton;
        // The check skips hiding when the field is null. INVISIBLE hides the button but keeps its
        // place in the layout.
        if(fullscreenButton != null){
            fullscreenButton.setVisibility(INVISIBLE);
        }
    }


    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        // States 1 and 2 restart the timer that hides the controls, and states 5 and 6 cancel it.
        // State 6 also fills the bottom progress bar to 100.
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
            // If super.setUp fails, nothing is shown or hidden and false is returned.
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

    /**
     * Only delegates to super, so unlike JCVideoPlayerStandardShowTitleAfterFullscreen, no NEXT
     * event is posted when playback completes.
     */
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
    }
}
