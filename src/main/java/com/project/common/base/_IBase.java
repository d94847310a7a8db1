package com.project.common.base;

import android.os.Bundle;

/**
 * What every screen of the app provides: its set-up, and how it comes in and goes out.
 */
public interface _IBase {

    /**
     * The ways a screen can come in (on start) and go out (on finish).
     */
    enum TransitionMode {
        /** The system's default. */
        NONE,
        /** In from the right, out to the right. */
        RIGHT,
        /** Up from the bottom, down to the bottom. */
        BOTTOM,
        /** As BOTTOM, slower. */
        SLOWBOTTOM,
        /** Fades in and out. */
        FADE
    }

    /**
     * Builds the screen; called from onCreate.
     */
    void initView(Bundle savedInstanceState);

    TransitionMode getOverridePendingTransitionMode();

    /**
     * Tells the user something briefly.
     */
    void showToast(String text);
}
