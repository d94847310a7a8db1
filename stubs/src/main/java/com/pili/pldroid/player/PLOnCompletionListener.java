// Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player, not served): the end of the media was reached.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
