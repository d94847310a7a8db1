package com.project.common.emoji;

import android.app.Activity;

/**
 * The keyboard / emoji switch of the news comment box (same behaviour as EmotionKeyboard).
 */
public class EmotionKeyboard3 extends EmotionKeyboard {

    public static EmotionKeyboard3 with(Activity activity) {
        EmotionKeyboard3 keyboard = new EmotionKeyboard3();
        keyboard.init(activity);
        return keyboard;
    }
}
