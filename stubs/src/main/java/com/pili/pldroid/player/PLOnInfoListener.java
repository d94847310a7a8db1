// Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player, not served): player information (3: first frame shown, 701/702: buffering starts/ends).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
