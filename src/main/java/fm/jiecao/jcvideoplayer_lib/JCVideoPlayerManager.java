/*
 * One static slot, shared by every caller, holding the player last passed to setListener; it is
 * null until the first call.
 */
package fm.jiecao.jcvideoplayer_lib;

/**
 * 记录当前占用 JCMediaManager 的播放器：同一时间只有一个播放器在播
 */
public class JCVideoPlayerManager {
    private static JCVideoPlayer sListener;

    public static JCVideoPlayer listener() {
        return sListener;
    }

    public static void setListener(JCVideoPlayer player) {
        sListener = player;
    }
}
