/*
 * Holds an int status code that is set at construction and can be changed through setStatus. Named
 * int constants give the codes, and JCVideoPlayerStandardShowTitleAfterFullscreen posts NEXT when
 * playback completes.
 */
package fm.jiecao.jcvideoplayer_lib;

public class JCVideoPlayerStatus {
    public static final int WIFI = 204;
    public static final int NOWIFI = 170;
    public static final int NONETWORK = 187;
    public static final int FULLSCREEN = 221;
    public static final int ZOOMSCREEN = 220;
    public static final int NEXT = 222;
    public static final int NOTIFYURL = 234;
    public static final int RELEASE = 235;
    public static final int BACK_PLAY = 238;//返回播放

    int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public JCVideoPlayerStatus(int status) {
        this.status = status;
    }


}
