/*
 * Banner player that keeps all the click forwarding of JCVideoPlayerStandardForBanner and removes
 * the fullscreen button from layout once the parent init has run.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 头条轮播的视频页：由轮播静音播放，没有全屏按钮
 */
public class JCVideoPlayerForBanner extends JCVideoPlayerStandardForBanner {

    public JCVideoPlayerForBanner(Context context) {
        super(context);
    }

    public JCVideoPlayerForBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        fullscreenButton.setVisibility(GONE);
    }
}
