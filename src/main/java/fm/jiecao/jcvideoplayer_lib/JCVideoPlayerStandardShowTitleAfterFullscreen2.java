/*
 * Builds a player view on top of JCVideoPlayerStandard2 that keeps the base class's clicks and
 * touches and only adjusts the UI. After each state change it applies the Clear variant for the
 * current state again and manages the timer that hides the controls. After a successful setUp it
 * shows the top bar and title for screen mode 1 and hides them otherwise.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

public class JCVideoPlayerStandardShowTitleAfterFullscreen2  extends JCVideoPlayerStandard2 {
    public JCVideoPlayerStandardShowTitleAfterFullscreen2(Context context) {
        super(context);
    }

    public JCVideoPlayerStandardShowTitleAfterFullscreen2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        // Adds nothing to the base initialisation, so the start button and thumbnail keep whatever
        // listeners the base class sets.
        super.init(context);
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        // States 1 and 2 start the timer that hides the controls, and states 5 and 6 cancel it.
        // States 0, 3 and 7 leave the timer as super left it.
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
                // Completion pins the bottom progress bar at 100, whatever position was last
                // reported.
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
}
