package com.core.lib_player.interfaces;

import android.view.View;

/** Hears a tap on a button of the player's controls (share, danmu, ...). */
public interface ControllerClickListener {
    void onControllerClick(View view);
}
