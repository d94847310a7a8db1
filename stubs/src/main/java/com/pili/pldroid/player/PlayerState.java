// Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player, not served): the player's state.
package com.pili.pldroid.player;

public enum PlayerState {
    IDLE, PREPARING, PREPARED, PLAYING, BUFFERING, PAUSED, COMPLETED, ERROR
}
