package com.core.lib_player.interfaces;

/** Hears the player view being put into its page (onAdd) and taken out (onRemove). */
public interface OnHandleControllerListener {
    void onAdd();

    void onRemove();
}
