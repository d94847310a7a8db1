// Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player, not served): how much is buffered.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
