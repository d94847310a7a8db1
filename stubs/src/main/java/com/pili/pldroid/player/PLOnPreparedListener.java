// Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player, not served): the player is ready (time taken, in ms).
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
