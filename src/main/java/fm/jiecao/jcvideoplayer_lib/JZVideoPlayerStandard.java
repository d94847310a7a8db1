/*
 * Detail-page player whose mute choice outlives any one instance. Each mute tap copies the new
 * flag into the static videoActivityIsMute, and startPlayVideoWithVoice reads it so that later
 * players here start silent.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 视频详情页的播放器。videoActivityIsMute 记着用户在详情页选的静音，详情页打开时重置为有声
 */
public class JZVideoPlayerStandard extends JCVideoPlayerStandard {
    public static boolean videoActivityIsMute = false;

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startPlayVideoWithVoice() {
        if (videoActivityIsMute) {
            startPlayVideoNoVoice();
        } else {
            super.startPlayVideoWithVoice();
        }
    }

    @Override
    public void onClick(View v) {
        // super flips muted first, so the copy below reads the new value.
        super.onClick(v);
        if (v == ivMute) {
            videoActivityIsMute = muted;
        }
    }
}
