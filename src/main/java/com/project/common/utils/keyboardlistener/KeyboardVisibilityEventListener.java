package com.project.common.utils.keyboardlistener;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface KeyboardVisibilityEventListener {
    /**
     * Called when the visibility of the keyboard has changed.
     * Get {@code isOpen} to check if the keyboard has opened or closed.
     *
     * @param isOpen true if keyboard has opened, false if it has closed.
     */
    void onVisibilityChanged(boolean isOpen);
}
