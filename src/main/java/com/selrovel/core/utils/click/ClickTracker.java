package com.selrovel.core.utils.click;

/** The core module's double-click guard ({@link com.core.utils.click.ClickTracker}). */
public class ClickTracker {

    public static boolean isDoubleClick() {
        return com.core.utils.click.ClickTracker.isDoubleClick();
    }
}
