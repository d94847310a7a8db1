/*
 * Carries what a full-screen player reports back: a from string and three independent flags for
 * pausing, rotating the screen and the end of playback. All three flags are false by default.
 */
package com.core.lib_common.bean.player;

import java.io.Serializable;

/**
 * What a full-screen player tells the page that opened it.
 */
public class PlayerAction implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Free text; there is no checked set of values for it.
     */
    public String from;
    public boolean shouldPause;
    public boolean rotateScreen;
    public boolean playEnd;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isShouldPause() {
        return shouldPause;
    }

    public void setShouldPause(boolean shouldPause) {
        this.shouldPause = shouldPause;
    }

    public boolean isRotateScreen() {
        return rotateScreen;
    }

    public void setRotateScreen(boolean rotateScreen) {
        this.rotateScreen = rotateScreen;
    }

    public boolean isPlayEnd() {
        return playEnd;
    }

    public void setPlayEnd(boolean playEnd) {
        this.playEnd = playEnd;
    }
}
