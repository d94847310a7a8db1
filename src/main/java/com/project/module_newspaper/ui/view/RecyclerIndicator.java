/*
 * Draws three dots in a row and colours the one whose index equals mProgress with the indicator
 * paint, and the others with the background paint. Colours come from the ri_* XML attributes,
 * falling back to the defaults below. bindScrollView turns the scroll position of an
 * ObservableScrollView into a dot index and redraws.
 */
package com.project.module_newspaper.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.utils.CommonAppUtil;
import com.project.module_newspaper.R;

public class RecyclerIndicator extends View {
    private int mBgColor = Color.parseColor("#e5e5e5");
    private int mWidth = 10;
    private int mColor = Color.parseColor("#ff4646");
    private Paint mBgPaint;
    private Paint mPaint;
    private RectF mBgRect;
    private RectF mRect;
    /**
     * Half the view height, set in onSizeChanged, so each dot's diameter equals the view height.
     */
    private float mRadius = 0;
    private int mViewWidth = 0;
    private int mOffsetX;
    /**
     * Index of the highlighted dot. Any value other than 0, 1 or 2 leaves all three dots in the
     * background colour.
     */
    private float mProgress = 0;

    public RecyclerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // XML attributes override the field defaults, and the TypedArray is recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerIndicator);
        mBgColor = a.getColor(R.styleable.RecyclerIndicator_ri_bg_color, mBgColor);
        mColor = a.getColor(R.styleable.RecyclerIndicator_ri_color, mColor);
        mWidth = a.getDimensionPixelOffset(R.styleable.RecyclerIndicator_ri_width, mWidth);
        a.recycle();
        init();
    }

    private void init() {
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(mBgColor);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgRect = new RectF();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.FILL);
        mRect = new RectF();
    }


    public void setProgress(int progress) {
        mProgress = 1.0f * progress;
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mBgRect.set(0, 0, w * 1.0f, 1.0f * h);
        mRadius = h * 1.0f / 2;
    }

    public void setBgColor(int color) {
        mBgPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void bindRecyclerView(GridRecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int realWidth = ((GridRecyclerView)recyclerView).getRealWidth();
                mOffsetX += dx;
                int horizontalExtent = recyclerView.computeHorizontalScrollExtent();
            }

        });
    }

    public void bindScrollView(ObservableScrollView scrollView){
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy) {
                int scrollX = view.getMeasuredWidth();
                //每滑动240dp切换到下一个小圆点
                Log.e("RecyclerIndicator","scrollView x:" + x + " width:" + CommonAppUtil.dip2px(getContext(),280));
                // Integer division picks the dot: one step per 240dp scrolled. For example, if
                // 240dp is 720 px, x = 1500 gives 2 (the third dot), and anything under 720 gives
                // 0.
                int progress = x/CommonAppUtil.dip2px(getContext(),240);
                setProgress(progress);
            }
        });
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre spacing is one diameter plus a 10 px gap. For example, a height of 20 gives
        // radius 10 and centres at 10, 40 and 70.
        float offset = mRadius + mRadius + 10;
        canvas.drawCircle(mRadius, mRadius, mRadius, mProgress == 0?mPaint:mBgPaint);
        canvas.drawCircle(mRadius + offset, mRadius, mRadius, mProgress == 1?mPaint:mBgPaint);
        canvas.drawCircle(mRadius + offset*2, mRadius, mRadius, mProgress == 2?mPaint:mBgPaint);

    }
}
