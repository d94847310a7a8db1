/*
 * Adds nothing beyond the two constructors, so it can be used as a separate class while every
 * inherited behavior stays the same.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 第二种标准播放器，控件与行为同 JCVideoPlayerStandard
 */
public class JCVideoPlayerStandard2 extends JCVideoPlayerStandard {

    public JCVideoPlayerStandard2(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
