/*
 * Banner player that turns input into one callback. Taps on the start button or cover, and every
 * finger-up on the player surface, go to the registered OnClickVideoListener instead of starting
 * playback. Other clicks, such as the mute icon, still get the standard handling.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 轮播图里的播放器：点封面、开始按钮或画面都交给 OnClickVideoListener（打开轮播项），播放由轮播控制
 */
public class JCVideoPlayerStandardForBanner extends JCVideoPlayerStandard {
    private OnClickVideoListener onClickVideoListener;

    public JCVideoPlayerStandardForBanner(Context context) {
        super(context);
    }

    public JCVideoPlayerStandardForBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        if (v == startButton || v == thumbImageView) {
            notifyClick();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Unlike the parent, this fires in every state, idle included, and never toggles the
        // controls; true consumes the gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            notifyClick();
        }
        return true;
    }

    private void notifyClick() {
        // With no listener registered, these taps do nothing at all.
        if (onClickVideoListener != null) {
            onClickVideoListener.onClick();
        }
    }

    public void setOnClickVideoListener(OnClickVideoListener listener) {
        onClickVideoListener = listener;
    }

    public interface OnClickVideoListener {
        void onClick();
    }
}
