/*
 * A RelativeLayout that shows an inflated hint layout and paints a grey filled wave whose bulge
 * grows as a horizontal drag offset grows. setRefresh adds each drag delta to mMove, clamps it to
 * between 0 and DZStickyNavLayouts.maxWidth, resizes the child and requests layout. onLayout reads
 * the child height from which the wave length is taken. onDraw turns mMove into a ratio of half
 * the screen width and traces a sine outline down the view. setRelease zeroes the offset, and
 * setSubject switches to a fixed 150dp height.
 */
package com.project.common.view.stickyLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.project.common.R;
import com.project.common.utils.ScreenUtils;

public class AnimatorView extends RelativeLayout {

    private View mView;
    private LinearLayout mLayout;
    private TextView mTextView;
    private boolean isSubject = false;

    public AnimatorView(Context context) {
        this(context, null);
    }

    public AnimatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default, and without this call the wave would never be
        // painted.
        setWillNotDraw(false);
        mPath = new Path();
        mBackPaint = new Paint();
        mBackPaint.setAntiAlias(true);
        mBackPaint.setStyle(Paint.Style.FILL);
        mBackPaint.setColor(0xffeeeeee);
        mHalfScreenWidth = ScreenUtils.getScreenWidth() / 2;

        mView = View.inflate(context, R.layout.animator_hot, null);
        mLayout = (LinearLayout) mView.findViewById(R.id.animator_ll);
        mTextView = (TextView) mView.findViewById(R.id.animator_text);
        addView(mView);
    }

    /**
     * 限制动画最大显示范围 避免扇动效果异常
     */
    private final float mSwipeMaximum = 0.6665f;
    /**
     * 起始点X的左右偏移量
     */
    private float mMove;
    /**
     * 最大宽度
     */
    private int mLayoutWidth;

    /**
     * 波浪高
     */
    private float mSinHeight;
    /**
     * 静态控件高度
     */
    private float mLayoutHeight;
    /**
     * 波峰 高
     */
    private float mLayoutHeight2;

    /**
     * 屏幕一半
     */
    private float mHalfScreenWidth;

    /**
     * 屏幕比例
     */
    private float progress;
    private int mHeight;

    //振幅 起始Y点
    private float mAmplitude;
    private float sineLineStartY;
    /**
     * 波浪长度
     */
    private float mSineWidth;

    /**
     * 波浪动路标
     */
    private float mSineIndex;
    /**
     * 波浪起始角
     */
    private float mSineTheta;
    /**
     * 起始点
     */
    private float valueSineStart;

    private Paint mBackPaint;

    private Path mPath;


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The measured height of the inflated row drives the wave length in onDraw. A subject view
        // overrides it with a fixed 150dp.
        mHeight = mLayout.getHeight();
        if (isSubject) {
            mHeight = ScreenUtils.dip2px(150);
            ViewGroup.LayoutParams para = mLayout.getLayoutParams();
            para.height = mHeight;
        }
        mLayoutHeight = mHeight - ScreenUtils.dip2px(10);
        // This uses integer arithmetic, so a height of 200 gives 150. onDraw samples 4/3 of this
        // length, which gives 200 rows and so covers the full height.
        mLayoutHeight2 = mHeight * 3 / 4;
        mLayoutWidth = 0;
        Log.i("layoutHeight", "mHeight: " + mHeight + ", mLayoutHeight: " + mLayoutHeight + ", mLayoutHeight2: " + mLayoutHeight2);
    }

    /**
     * 外部调用各种设置参数
     */
    public void setRefresh(int move) {
        try {
            // Deltas accumulate, so callers pass the change since the last call and not an
            // absolute position.
            mMove += move;
            if (mMove < 0) {
                mMove = 0;
            } else if (mMove > DZStickyNavLayouts.maxWidth) {
                mMove = DZStickyNavLayouts.maxWidth;
            }
            // The cast assumes the child sits directly in this RelativeLayout, which holds because
            // the constructor adds it here. Any failure is caught and only printed.
            final RelativeLayout.LayoutParams layoutParams = (LayoutParams) mView.getLayoutParams();
            layoutParams.width = DZStickyNavLayouts.maxWidth;
            if (isSubject) {
                layoutParams.height = mHeight;
            } else layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.setMargins(0, 0, 0, 0);
            mView.setLayoutParams(layoutParams);
            if (mMove > DZStickyNavLayouts.maxWidth / 2) {
                mTextView.setText("\u66f4\u591a\u5185\u5bb9");
            } else {
                mTextView.setText("\u66f4\u591a\u5185\u5bb9");
            }
            requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放控件还原初型
     */
    public void setRelease() {
        mMove = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example with a 1080px screen, so the half width is 540: an mMove of 270 gives a progress
        // of 0.5. With q at 100px, the amplitude is 80 and mSinHeight is 160.
        progress = calculateProgress(mMove);
        int q = ScreenUtils.dip2px(50);
        mAmplitude = q * progress * 1.6f;
        mSinHeight = q * 2 * progress * 1.6f;
        mSineWidth = mLayoutHeight2;
        mSineIndex = 0;
        mSineTheta = 30;
        valueSineStart = 0;
        sineLineStartY = 0;
        valueSineStart = mMove;
        mPath.reset();
        mPath.moveTo(valueSineStart, sineLineStartY);
        Log.i("LineProgress", "progress: " + progress + ", mAmplitude: " + mAmplitude + ", mHeight: " + mSinHeight
                + ", sineLineStartY: " + sineLineStartY + ", valueSineStart: " + valueSineStart + ", mMove: " + mMove);
        // Each loop step moves one pixel down. The horizontal offset is amplitude*(sin+1), which
        // runs from 0 to 2*amplitude, so x stays between mMove-2A and mMove and the bulge points
        // left of the drag edge.
        while (mSineIndex <= 4 * mSineWidth / 3) {
            double sin = Math.sin(mSineIndex / mSineWidth * 1.5f * Math.PI + mSineTheta);
            float y = (float) ((sin * mAmplitude) + mSinHeight - mAmplitude);
            float x = y * -1.0f + mMove;
            mPath.lineTo(x, sineLineStartY + mSineIndex);
            mSineIndex += 1;
        }
        Log.i("LineProgress", "mSineIndex: " + mSineIndex + ", mSineWidth: " + mSineWidth);
        // Returning to the start point and closing the path lets the filled area lie between the
        // line x=mMove and the sine curve.
        mPath.lineTo(valueSineStart, sineLineStartY);
        mPath.close();
        canvas.drawPath(mPath, mBackPaint);

    }

    /**
     * 比例
     */
    private float calculateProgress(float progress) {
        // An offset beyond half the screen jumps straight to the cap. Below that it is a linear
        // ratio, still capped, so 400 of 540 gives 0.74, which is cut to 0.6665.
        if (progress > mHalfScreenWidth) {
            //超过半屏幕
            progress = mSwipeMaximum;
            return progress;
        }
        progress = (progress / mHalfScreenWidth);
        if (progress > mSwipeMaximum) {
            progress = mSwipeMaximum;
        }
        return progress;
    }

    /**
     * Call this before layout so that onLayout and setRefresh apply the fixed height.
     */
    public void setSubject(boolean subject) {
        isSubject = subject;
    }
}
