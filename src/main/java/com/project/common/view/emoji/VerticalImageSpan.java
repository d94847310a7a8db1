/*
 * An image span that makes the text line tall enough for its drawable and draws the drawable
 * vertically centered in that line. getSize sets the line's font metrics from the drawable's
 * height and reports its width. draw then centers the drawable between the line's top and bottom.
 */
package com.project.common.view.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }


    /**
     * When fm is given, the metrics span the drawable's height, shifted up by a quarter of the
     * font height. For example, with a drawable 40 high and a font 20 high: centerY 20, offset 5,
     * top and ascent -25, bottom and descent 15. The returned width is the bounds' right edge, so
     * it equals the drawable width only when its left bound is 0.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;
            int halfFontHeight = fontHeight / 4;
            int need = centerY - halfFontHeight;
            fm.top = -(centerY + halfFontHeight);
            fm.bottom = need;
            fm.ascent = -(centerY + halfFontHeight);
            fm.descent = need;
        }
        return rect.right;
    }

    /**
     * The offset centers the bounds' bottom within top..bottom; for example, top 0, bottom 60 and
     * a drawable bottom of 40 give transY 10. save and restore keep the translation from affecting
     * later drawing on the canvas.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);

        b.draw(canvas);
        canvas.restore();
    }
}
