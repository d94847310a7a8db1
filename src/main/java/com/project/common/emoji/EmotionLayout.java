package com.project.common.emoji;

public class EmotionLayout extends android.widget.LinearLayout {
}
