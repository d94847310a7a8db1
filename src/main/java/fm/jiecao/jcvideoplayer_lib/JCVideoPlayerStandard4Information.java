/*
 * Standard player whose fullscreen button is set INVISIBLE right after super.init, so it is hidden
 * but keeps its space in the layout. setFullScreenButtonVisible shows it, and nothing in this
 * class hides it again.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 爆料/问答等信息帖里的播放器：列表里不给全屏按钮，详情页用 setFullScreenButtonVisible 打开
 */
public class JCVideoPlayerStandard4Information extends JCVideoPlayerStandard {

    public JCVideoPlayerStandard4Information(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard4Information(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        fullscreenButton.setVisibility(INVISIBLE);
    }

    public void setFullScreenButtonVisible() {
        fullscreenButton.setVisibility(VISIBLE);
    }
}
