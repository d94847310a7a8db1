/*
 * Paints a bar from the left edge across a share of the width given by a progress value clamped to
 * 0..100. Reaching 100 starts a 300 ms fade, after which the view is gone and progress is back to
 * 0. show cancels any running fade and makes the view opaque and visible again.
 */
package com.project.common.view.webprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The thin loading bar over a web page: it follows the page's progress (0-100) and fades out
 * when the page is done.
 */
public class WebProgress extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; clearing this flag lets the bar be painted.
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#D7000F"));
    }

    /** The bar colour, "#RRGGBB". */
    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setWebProgress(int newProgress) {
        progress = Math.max(0, Math.min(100, newProgress));
        invalidate();
        if (progress >= 100) hide();
    }

    public void show() {
        animate().cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    public void hide() {
        animate().alpha(0f).setDuration(300).withEndAction(() -> {
            setVisibility(GONE);
            progress = 0;
        }).start();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar covers a share of the width: at 45 on a 1080 px view it spans 0 to 486 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
