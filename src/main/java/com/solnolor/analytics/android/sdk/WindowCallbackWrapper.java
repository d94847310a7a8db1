/*
 * Wraps an activity window's existing Window.Callback so that touch input can be observed. Each
 * method forwards its arguments to the wrapped callback and returns its result unchanged. Only
 * dispatchTouchEvent adds work, first handing the event and the owning activity to
 * TouchEventTracker.
 */
package com.solnolor.analytics.android.sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Nullable;

public class WindowCallbackWrapper implements Window.Callback {

    /**
     * Every method dereferences this with no null check, so it must be non-null.
     */
    private Window.Callback callback;
    /**
     * This is used only so that TouchEventTracker can tie each touch to the activity that received
     * it.
     */
    private Activity activity;

    WindowCallbackWrapper(Activity activity, Window.Callback callback) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return callback.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return callback.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Tracking runs before forwarding, so it sees every touch, even one the app's callback
        // then consumes or fails on. The tracker's result does not change dispatch.
        TouchEventTracker.trackTouchEvent(activity, event);
        return callback.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return callback.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return callback.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return callback.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    @Nullable
    public View onCreatePanelView(int i) {
        return callback.onCreatePanelView(i);
    }

    @Override
    public boolean onCreatePanelMenu(int i, Menu menu) {
        return callback.onCreatePanelMenu(i, menu);
    }

    @Override
    public boolean onPreparePanel(int i, View view, Menu menu) {
        return callback.onPreparePanel(i, view, menu);
    }

    @Override
    public boolean onMenuOpened(int i, Menu menu) {
        return callback.onMenuOpened(i, menu);
    }

    @Override
    public boolean onMenuItemSelected(int i, MenuItem menuItem) {
        return callback.onMenuItemSelected(i, menuItem);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        callback.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public void onContentChanged() {
        callback.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean b) {
        callback.onWindowFocusChanged(b);
    }

    @Override
    public void onAttachedToWindow() {
        callback.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        callback.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int i, Menu menu) {
        callback.onPanelClosed(i, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return callback.onSearchRequested();
    }

    @Override
    @Nullable
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // The parameter shadows the field, so the wrapped window callback must be reached through
        // this.
        return this.callback.onWindowStartingActionMode(callback);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        callback.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        this.callback.onActionModeFinished(mode);
    }

    /**
     * SearchEvent exists only from API 23, and the annotation stops lint from flagging its use
     * below that level.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public boolean onSearchRequested(SearchEvent event) {
        return callback.onSearchRequested(event);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // This has the same shadowing as the one-argument overload, and type is passed on
        // unchanged.
        return this.callback.onWindowStartingActionMode(callback, type);
    }

}
