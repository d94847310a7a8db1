/*
 * Stretches a header image while the user pulls down with the scroll at the top, and animates it
 * back on release. onTouchEvent records the first move's y and the image's height as the starting
 * point. While pulling, it sets the image height to that height plus half the pull. On up or
 * cancel, it animates back to the start height.
 */
package com.project.module_mine.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * A ScrollView whose head picture (setImageView) stretches when the page is pulled down at its top,
 * and springs back when it is let go.
 */
public class TopScrollView extends ScrollView {

    private ImageView imageView;
    private int imageHeight;
    /**
     * -1 means no pull start is recorded. It is reset on every up or cancel.
     */
    private float downY = -1;

    public TopScrollView(Context context) {
        super(context);
    }

    public TopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (imageView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        // The start is taken on the first move at the top, not on down. A drag
                        // that began lower in the page therefore starts counting once it reaches
                        // the top.
                        if (downY < 0) {
                            downY = ev.getY();
                            imageHeight = imageView.getHeight();
                        }
                        float pull = ev.getY() - downY;
                        if (pull > 0 && imageHeight > 0) {
                            // half of the pull stretches the picture
                            setImageHeight((int) (imageHeight + pull / 2));
                            // Returning true skips ScrollView's own handling, so the content does
                            // not scroll while the image stretches.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Animates back only when a pull was tracked and the image is taller than its
                    // start height.
                    if (downY >= 0 && imageView.getHeight() > imageHeight && imageHeight > 0) {
                        ValueAnimator back = ValueAnimator.ofInt(imageView.getHeight(), imageHeight);
                        back.setDuration(200);
                        back.addUpdateListener(a -> setImageHeight((Integer) a.getAnimatedValue()));
                        back.start();
                    }
                    downY = -1;
                    break;
            }
        }
        // Every other event, including the up that ends a stretch, still reaches ScrollView.
        return super.onTouchEvent(ev);
    }

    private void setImageHeight(int height) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = height;
        imageView.setLayoutParams(lp);
    }
}
