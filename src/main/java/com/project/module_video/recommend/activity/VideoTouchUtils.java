package com.project.module_video.recommend.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Seeking by a sideways drag over the video: a drag across the whole width of the view moves the
 * video by its whole length (or by what is left of it), and the new position (ms) is handed to
 * updateVideoPosition when the finger lifts. Up-and-down drags are left alone.
 */
public abstract class VideoTouchUtils {

    private final View mView;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mSeeking;

    public VideoTouchUtils(Context context, View view) {
        this.mView = view;
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public abstract float getVideoDuration();

    public abstract float getVideoCurrentPosition();

    public abstract void updateVideoPosition(int postion);

    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mSeeking = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - mDownX;
                if (!mSeeking && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                    mSeeking = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mSeeking && getVideoDuration() > 0 && mView.getWidth() > 0) {
                    float delta = (e.getX() - mDownX) / mView.getWidth() * getVideoDuration();
                    float target = Math.max(0, Math.min(getVideoDuration(), getVideoCurrentPosition() + delta));
                    updateVideoPosition((int) target);
                }
                mSeeking = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mSeeking = false;
                break;
        }
        return mSeeking;
    }
}
