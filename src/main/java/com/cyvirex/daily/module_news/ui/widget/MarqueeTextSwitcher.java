package com.cyvirex.daily.module_news.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls (marquee) when it is wider than the view;
 * {@link #getScrollDuration(String)} tells how long one scroll of a text takes.
 */
public class MarqueeTextSwitcher extends AppCompatTextView {

    /** Scroll speed in px per second. */
    private static final int SPEED = 60;

    public MarqueeTextSwitcher(Context context) {
        this(context, null);
    }

    public MarqueeTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(1);
        setSelected(true);
    }

    /** Milliseconds one scroll of the text takes; 0 when it fits. */
    public int getScrollDuration(String text) {
        if (TextUtils.isEmpty(text)) return 0;
        float exceed = getPaint().measureText(text) - getMeasuredWidth();
        return exceed <= 0 ? 0 : (int) (exceed * 1000 / SPEED);
    }

    /** Starts the scroll again from the text's beginning. */
    public void restartScroll() {
        setSelected(false);
        setSelected(true);
    }
}
