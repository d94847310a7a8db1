// Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player, not served): playback failed (-2: cannot open, -3: I/O error, -2001: prepare timed out).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
