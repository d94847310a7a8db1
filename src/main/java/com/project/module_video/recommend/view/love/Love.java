package com.project.module_video.recommend.view.love;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.project.module_video.R;

/**
 * The layer over a playing video that hears double taps: the listener is told where the finger
 * was, and addLoveView lets a heart rise and fade there. Touches still reach the layer's own touch
 * listener (single taps pause and play).
 */
public class Love extends RelativeLayout {

    public interface OnDoubleListener {
        void onDoubleClick(float x, float y);
    }

    private OnDoubleListener onDoubleListener;
    private final GestureDetector detector;

    public Love(Context context) {
        this(context, null);
    }

    public Love(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleListener != null) {
                    onDoubleListener.onDoubleClick(e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnDoubleListener(OnDoubleListener listener) {
        this.onDoubleListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shows a heart centred on (x, y) that grows, rises and fades out, then removes it.
     */
    public void addLoveView(float x, float y) {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.mipmap.video_pop_zan_clicked);
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.leftMargin = (int) (x - size / 2f);
        lp.topMargin = (int) (y - size / 2f);
        addView(heart, lp);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(heart, "scaleX", 0.6f, 1.2f),
                ObjectAnimator.ofFloat(heart, "scaleY", 0.6f, 1.2f),
                ObjectAnimator.ofFloat(heart, "translationY", 0f, -size),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(800);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
