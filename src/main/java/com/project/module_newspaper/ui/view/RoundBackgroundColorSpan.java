/*
 * ReplacementSpan that draws its text over a rounded rectangle in bgColor, using its own text
 * colour. getSize reserves room for the text plus padding, and draw measures again at a text size
 * of 12dp before drawing.
 */
package com.project.module_newspaper.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.project.common.utils.CommonAppUtil;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor; // 背景颜色
    private int textColor; // 字体颜色
    private Context mContext;

    public RoundBackgroundColorSpan(Context context, int bgColor, int textColor) {
        super();
        mContext = context;
        this.bgColor = bgColor;
        this.textColor = textColor;
    }



    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is measured with the paint the layout passes in, plus 60 px for the rounded
        // padding.
        int w = (int) paint.measureText(text, start, end);


        return w + 60;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {

        int color = paint.getColor();
        // 更改画笔颜色为背景颜色
        paint.setColor(bgColor);
        // The text size is set to 12dp for both measuring and drawing here, and only the colour is
        // put back at the end.
        paint.setTextSize(CommonAppUtil.dip2px(mContext,12));
        int chartWidth = (int) paint.measureText(text, start, end);
        // Half the text width plus 26, so the box is the text width plus 52 px. For example, 100
        // px of text gives a 152 px box.
        float offset = (float)chartWidth/2+26;
        // 画圆角背景
        canvas.drawRoundRect(new RectF(x, top, x + offset*2, y+20-8), 20, 20, paint);
        // 画字体
        paint.setColor(textColor);
        // Text starts 25 px into the box and sits 4 px above the baseline.
        canvas.drawText(text, start, end, x + 25, y - 4, paint);
        // 画笔恢复为之前默认的颜色
        paint.setColor(color);
    }
}
