package com.core.lib_player.interfaces;

import android.view.View;

/** A page playing a video that hears the "more" button of the player's controls (the page it plays in). */
public interface OnPlayControllerListener {
    void onPlayControllerMoreClick(View btnMore);
}
