package com.core.lib_common.callback;

/** A screen that may hide the floating audio player. */
public interface AudioFloatMaskInterface {

    /** Whether the floating audio player is hidden on this screen. */
    boolean isAudioFloatDisable();
}
