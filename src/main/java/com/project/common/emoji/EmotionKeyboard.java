package com.project.common.emoji;

public class EmotionKeyboard {
}
