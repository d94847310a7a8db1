// Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player, not served): the video's size.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
