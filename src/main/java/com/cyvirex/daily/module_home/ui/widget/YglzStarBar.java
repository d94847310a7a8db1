package com.cyvirex.daily.module_home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five stars in a row for the rating of a department's reply: the first selectNumber stars show
 * the filled image, the rest the empty one. While not an indicator a tap on a star selects it and
 * the stars before it.
 */
public class YglzStarBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private int filledResId;
    private int emptyResId;
    private int selectNumber;
    private boolean indicator;

    public YglzStarBar(Context context) {
        this(context, null);
    }

    public YglzStarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            final int number = i + 1;
            star.setOnClickListener(v -> {
                if (!indicator) {
                    setSelectNumber(number);
                }
            });
            addView(star, params);
        }
    }

    public void setImageResIds(int filledResId, int emptyResId) {
        this.filledResId = filledResId;
        this.emptyResId = emptyResId;
        update();
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
        update();
    }

    public boolean isIndicator() {
        return indicator;
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    private void update() {
        for (int i = 0; i < getChildCount(); i++) {
            int res = i < selectNumber ? filledResId : emptyResId;
            if (res != 0) {
                ((ImageView) getChildAt(i)).setImageResource(res);
            }
        }
    }
}
