package com.common.util;

/** The core module's double-click guard ({@link com.core.utils.click.ClickTracker}). */
public class ClickTrackerUtils {

    public static boolean isDoubleClick() {
        return com.core.utils.click.ClickTracker.isDoubleClick();
    }
}
