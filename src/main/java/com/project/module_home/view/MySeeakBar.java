package com.project.module_home.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar whose taps on the track (banClick) or all touches (banDrag) can be refused. With
 * banClick only a touch that starts on the thumb moves it, so the value changes only by dragging.
 */
public class MySeeakBar extends SeekBar {

    public interface OnBanSeekBarChangeListener extends SeekBar.OnSeekBarChangeListener {
    }

    private boolean banClick;
    private boolean banDrag;
    /**
     * Whether the gesture under way is one the bar accepted on its ACTION_DOWN.
     */
    private boolean tracking;

    public MySeeakBar(Context context) {
        super(context);
    }

    public MySeeakBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeeakBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void banClick(boolean ban) {
        banClick = ban;
    }

    public void banDrag(boolean ban) {
        banDrag = ban;
    }

    public void setOnBanSeekBarChangeListener(OnBanSeekBarChangeListener listener) {
        setOnSeekBarChangeListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (banDrag) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            tracking = !banClick || onThumb(event);
        }
        return tracking && super.onTouchEvent(event);
    }

    private boolean onThumb(MotionEvent event) {
        if (getThumb() == null) {
            return false;
        }
        Rect bounds = new Rect(getThumb().getBounds());
        // The thumb's bounds are relative to the padded track.
        bounds.offset(getPaddingLeft() - getThumbOffset(), getPaddingTop());
        bounds.inset(-bounds.width() / 2, -bounds.height() / 2);
        return bounds.contains((int) event.getX(), (int) event.getY());
    }
}
