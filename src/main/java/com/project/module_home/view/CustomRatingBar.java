package com.project.module_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.project.module_home.R;

/**
 * Five star images in a row showing a score from 0 to 5 in half steps: setStar(3.5f) fills three
 * stars, half-fills the fourth and leaves the fifth empty.
 */
public class CustomRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            star.setImageResource(R.mipmap.home_detail_star_empty);
            addView(star, params);
        }
    }

    public void setStar(float score) {
        // Scores are shown to the nearest half star.
        float rounded = Math.round(score * 2) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = (ImageView) getChildAt(i);
            if (rounded >= i + 1) {
                star.setImageResource(R.mipmap.home_detail_star_full);
            } else if (rounded > i) {
                star.setImageResource(R.mipmap.home_detail_star_half);
            } else {
                star.setImageResource(R.mipmap.home_detail_star_empty);
            }
        }
    }
}
