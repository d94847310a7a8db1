/*
 * Callbacks a floating magnet view raises for tap, close, pause or resume, next, and removal, each
 * passing itself.
 */
package com.project.common.view.floatview;

public interface MagnetViewListener {
    void onClick(FloatingMagnetView magnetView);
    void onClickClose(FloatingMagnetView magnetView);
    void onPauseOrResume(FloatingMagnetView magnetView);
    void toNext(FloatingMagnetView magnetView);
    void onRemove(FloatingMagnetView magnetView);
}
