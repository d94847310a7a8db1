/*
 * Each showGift call adds a new heart at the bottom centre and animates it up and out over 1.5
 * seconds. Hearts are independent, so rapid calls stack several at once.
 */
package com.cyvirex.module_detail.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyvirex.module_detail.R;

/**
 * The space above a live page's like button where each like sends up a small heart that floats
 * away and fades.
 */
public class LiveGiftView extends FrameLayout {

    public LiveGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showGift() {
        final ImageView gift = new ImageView(getContext());
        gift.setImageResource(R.drawable.module_detail_gift);
        int size = getResources().getDimensionPixelSize(R.dimen.module_detail_gift_size);
        // The heart is a fixed square of the dimension's size, anchored at the bottom centre.
        addView(gift, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The heart moves up by the view's height minus its own size, so its top reaches the top
        // edge. For example, height 600 and size 60 give -540.
        gift.animate().translationY(-getHeight() + size).alpha(0f).setDuration(1500)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Removing the heart at the end of its animation keeps finished hearts
                        // from piling up as children.
                        removeView(gift);
                    }
                }).start();
    }
}
