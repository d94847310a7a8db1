/*
 * Paints a full-width filled band along the bottom of the screen, 205 dp tall, over a transparent
 * background, using the transparent_t colour. Its coordinates come from the screen size read once
 * in the constructor, not from the view's own bounds, so the band sits at the view's bottom only
 * when the view spans the whole screen.
 */
package com.project.module_home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Screens;
import com.project.module_home.R;

public class EchelonView extends View {

    private Paint mPaint = new Paint();
    private Path path = new Path();    //声明一个绘图路径
    private int screenWidth;
    private int screenHeight;

    private int height;//绘制线条的高度


    private int rectHeight;//空出来的一块矩形的高度

    public EchelonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth = Screens.getScreenSize(context)[0];
        screenHeight = Screens.getScreenSize(context)[1];
        // The project helper turns 205 dp into pixels; on a density-2 screen this gives 410 px,
        // and that becomes the band's height.
        height = CommonAppUtil.dip2px(context, 205);
        rectHeight = CommonAppUtil.dip2px(context, 165);
        initPaint();
    }

    public void initPaint() {
        mPaint.setColor(getContext().getResources().getColor(R.color.transparent_t));
        mPaint.setStyle(Paint.Style.FILL);
        // With the FILL style the stroke width does not change what is filled.
        mPaint.setStrokeWidth(10);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(getContext().getResources().getColor(R.color.transparent));
        //绘制多边形
        path.moveTo(0, screenHeight);
        // The top edge is screenHeight - height; for example, with a 1920 px screen and a 410 px
        // band, the band covers y = 1510 to 1920.
        path.lineTo(0, screenHeight - height);
        path.lineTo(screenWidth, screenHeight - height);
        path.lineTo(screenWidth, screenHeight);
        // 形成封闭
        path.close();
        canvas.drawPath(path, mPaint);
    }
}
