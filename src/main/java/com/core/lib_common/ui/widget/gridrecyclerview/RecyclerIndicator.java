/*
 * Draws a row of three round dots, filling the one whose index equals the current progress with
 * the indicator color and the others with the background color. bindScrollView feeds progress
 * through setProgress as the scroll view's horizontal offset divided by a fixed page width. Colors
 * come from XML attributes, with the field initializers as fallbacks.
 */
package com.core.lib_common.ui.widget.gridrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.R;
import com.project.module_newspaper.ui.view.ObservableScrollView;
import com.selrovel.core.utils.AppContextUtils;

public class RecyclerIndicator extends View {
    private int mBgColor = Color.parseColor("#e5e5e5");
    private int mWidth = 10;
    private int mColor = Color.parseColor("#ff4646");

    private Paint mBgPaint;
    private RectF mBgRect;
    private Paint mPaint;
    private RectF mRect;
    /**
     * Half the view height, set in onSizeChanged, so each dot spans the full height.
     */
    private float mRadius = 0;
    private int mViewWidth = 0;

    /**
     * Running total of horizontal scroll deltas reported by a bound GridRecyclerView.
     */
    private int mOffsetX;

    /**
     * Index of the highlighted dot; only whole values 0 to 2 match a dot in onDraw, so any other
     * value leaves all three in the background color.
     */
    private float mProgress = 0;

    public RecyclerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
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

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(mRadius, mRadius, mRadius, mProgress == 0 ? mPaint : mBgPaint);
        // Centres sit 2r + 10 apart, leaving a 10 px gap: for h = 20, r = 10 and the centres are
        // at 10, 40 and 70.
        float x2 = mRadius * 2 + mRadius + 10;
        canvas.drawCircle(x2, mRadius, mRadius, mProgress == 1 ? mPaint : mBgPaint);

        x2 += mRadius * 2 + 10;
        canvas.drawCircle(x2, mRadius, mRadius, mProgress == 2 ? mPaint : mBgPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mBgRect.set(0, 0, w * 1.0f, h * 1.0f);
        // The radius comes only from the height, so the view needs 6r + 20 px of width to show the
        // third dot whole.
        mRadius = h / 2f;
    }


    public void setBgColor(int bgColor) {
        // Changes the paint directly rather than mBgColor, then redraws.
        mBgPaint.setColor(bgColor);
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public RecyclerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before init so the paints it creates take the styled colors; the
        // field defaults serve as fallbacks.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecyclerIndicator);
        mBgColor = typedArray.getColor(R.styleable.RecyclerIndicator_ri_bg_color, mBgColor);
        mColor = typedArray.getColor(R.styleable.RecyclerIndicator_ri_color, mColor);
        mWidth = typedArray.getDimensionPixelOffset(R.styleable.RecyclerIndicator_ri_width, mWidth);

        // Releases the TypedArray after all attributes are read; it must not be used afterwards.
        typedArray.recycle();

        init();
    }


    public void bindRecyclerView(GridRecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridRecyclerView recyclerView1 = (GridRecyclerView) recyclerView;
                int realWidth = recyclerView1.getRealWidth();
                // Deltas are counted only while this listener is attached; scrolling before
                // binding is not included.
                mOffsetX += dx;

                int i = recyclerView.computeHorizontalScrollExtent();
                int i1 = mOffsetX;
            }
        });
    }


    public void bindScrollView(ObservableScrollView observableScrollView) {
        observableScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                int measuredWidth = scrollView.getMeasuredWidth();
                String message = "scrollView x:" + x + " width:" + AppContextUtils.dp2px(280.0F);
                // Integer division maps offsets to dot indexes: if dp2px(240) is 480, x from 0 to
                // 479 gives 0 and 480 to 959 gives 1.
                int progress = x / AppContextUtils.dp2px(240.0F);
                setProgress(progress);
            }
        });
    }
}
