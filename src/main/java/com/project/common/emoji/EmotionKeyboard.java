/*
 * Coordinates one EditText, the emoji panel and the content above them. with binds the activity
 * and sets the resize mode, the bind and set calls wire the pieces, and clicks on the button or
 * the text switch between panel and keyboard. When one replaces the other, the content's
 * LinearLayout height is fixed first and its weight restored 200 ms later, so the content does not
 * jump. The keyboard's height is read from the visible window frame.
 */
package com.project.common.emoji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Switches a comment box between the soft keyboard and the emoji panel in the same place: the
 * emoji button toggles, the content above keeps its height meanwhile so it does not jump.
 */
public class EmotionKeyboard {

    protected Activity activity;
    private InputMethodManager inputManager;
    private View contentView;
    private EditText editText;
    /**
     * May be null until setEmotionLayout is called; the click handlers check for that.
     */
    public EmotionLayout mEmotionLayout;

    protected EmotionKeyboard() {
    }

    public static EmotionKeyboard with(Activity activity) {
        EmotionKeyboard keyboard = new EmotionKeyboard();
        keyboard.init(activity);
        return keyboard;
    }

    protected void init(Activity activity) {
        this.activity = activity;
        this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Resize mode lets the visible frame shrink when the keyboard opens, which keyboardHeight
        // relies on; the keyboard starts hidden.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public EmotionKeyboard bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public EmotionKeyboard bindToEditText(EditText editText) {
        this.editText = editText;
        editText.requestFocus();
        editText.setOnClickListener(v -> {
            if (mEmotionLayout != null && mEmotionLayout.isShown()) {
                lockContentHeight();
                hideEmotionLayout(true);
                unlockContentHeightDelayed();
            }
        });
        // The text is linked to the panel whichever of bindToEditText and setEmotionLayout is
        // called first.
        if (mEmotionLayout != null) mEmotionLayout.attachEditText(editText);
        return this;
    }

    public EmotionKeyboard bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(v -> {
            if (mEmotionLayout == null) return;
            if (mEmotionLayout.isShown()) {
                lockContentHeight();
                hideEmotionLayout(true);
                unlockContentHeightDelayed();
            } else if (isSoftInputShown()) {
                lockContentHeight();
                showEmotionLayout();
                unlockContentHeightDelayed();
            } else {
                // With neither the panel nor the keyboard shown, nothing is swapped under the
                // content, so no lock is needed.
                showEmotionLayout();
            }
        });
        return this;
    }

    public EmotionKeyboard setEmotionLayout(EmotionLayout emotionLayout) {
        this.mEmotionLayout = emotionLayout;
        if (editText != null) emotionLayout.attachEditText(editText);
        return this;
    }

    private void showEmotionLayout() {
        // Measured before the keyboard is hidden, so the panel takes the keyboard's height; 0
        // keeps the panel's own height.
        int height = keyboardHeight();
        hideSoftInput();
        if (height > 0) mEmotionLayout.getLayoutParams().height = height;
        mEmotionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the emoji panel, and opens the keyboard when showSoftInput is set.
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        if (mEmotionLayout != null && mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(View.GONE);
            if (showSoftInput) showSoftInput();
        }
    }

    public void showSoftInput() {
        if (editText == null) return;
        editText.requestFocus();
        // Posted so it runs on a later pass of the UI thread rather than at once.
        editText.post(() -> inputManager.showSoftInput(editText, 0));
    }

    private void hideSoftInput() {
        if (editText != null) inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private boolean isSoftInputShown() {
        return keyboardHeight() > 0;
    }

    private int keyboardHeight() {
        Rect r = new Rect();
        View decor = activity.getWindow().getDecorView();
        decor.getWindowVisibleDisplayFrame(r);
        // Root height minus the visible frame's bottom: 1920 - 1200 gives 720 with the keyboard up
        // and 0 with it down; negative values clamp to 0.
        int height = decor.getRootView().getHeight() - r.bottom;
        return Math.max(0, height);
    }

    private void lockContentHeight() {
        if (contentView == null || !(contentView.getLayoutParams() instanceof LinearLayout.LayoutParams)) return;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // Fixes the current pixel height and drops the weight, so the keyboard or panel change
        // cannot resize the content.
        params.height = contentView.getHeight();
        params.weight = 0f;
    }

    private void unlockContentHeightDelayed() {
        if (editText == null || contentView == null || !(contentView.getLayoutParams() instanceof LinearLayout.LayoutParams)) return;
        // After 200 ms the weight goes back to 1, letting the content take the space left by the
        // panel or keyboard again.
        editText.postDelayed(() -> ((LinearLayout.LayoutParams) contentView.getLayoutParams()).weight = 1.0f, 200);
    }
}
