package com.project.module_video.recommend.view.love;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.project.module_video.R;

/**
 * The like button of a video: it shows the plain heart until start() marks the video liked with
 * a short pop.
 */
public class LikeAnimationView extends AppCompatImageView {

    public LikeAnimationView(Context context) {
        this(context, null);
    }

    public LikeAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultImage();
    }

    public void setDefaultImage() {
        setImageResource(R.mipmap.video_pop_zan_btn);
    }

    public void start() {
        setImageResource(R.mipmap.video_pop_zan_clicked);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.4f, 1f),
                ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.4f, 1f));
        set.setDuration(400);
        set.start();
    }
}
