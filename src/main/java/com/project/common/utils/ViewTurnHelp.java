package com.project.common.utils;

import android.view.View;

/**
 * Moves the page behind a sheet back (zoom: slightly smaller and tilted away) while the sheet is
 * open, and forward again (deploy) when it closes.
 */
public class ViewTurnHelp {

    public static void turnZoom(View view) {
        view.setPivotY(view.getHeight());
        view.animate().scaleX(0.92f).scaleY(0.92f).rotationX(4f).setDuration(250).start();
    }

    public static void turnDeploy(View view) {
        view.animate().scaleX(1f).scaleY(1f).rotationX(0f).setDuration(250).start();
    }
}
