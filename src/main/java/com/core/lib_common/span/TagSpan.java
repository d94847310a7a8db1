/*
 * Replaces a text range with a boxed label drawn on the canvas. getSize() reports the label's full
 * width to the layout; draw() centres the box vertically in the line, paints either the shape
 * drawable or a rounded rectangle with an optional fill and an outline, and then draws the icon
 * hook and the text. Both methods measure with a copy of the line's paint set to this span's size
 * and colour, so their widths agree and the line's paint stays unchanged. Subclasses fill the
 * protected fields in their constructors and can reserve icon space through iconWidth() and
 * drawIcon().
 */
package com.core.lib_common.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * A label drawn as a small box around its text (a channel or column tag before a title): text
 * colour, paddings, margins, text size and corner radius in dp/sp, and a background shape
 * ({@link #setShapeRes(int)}; a rounded outline in the text colour when none).
 */
public class TagSpan extends ReplacementSpan {

    protected final Context context;
    protected int textColor;
    protected float paddingLeft, paddingTop, paddingRight, paddingBottom;
    protected float marginLeft, marginRight;
    protected float textSize;
    protected float radius;
    protected int bgColor;
    protected int strokeColor;
    protected float strokeWidth;
    private Drawable shape;

    /**
     * Leaves every size and colour at zero, so a subclass using it must fill them in, as AdTagSpan
     * does.
     */
    protected TagSpan(Context context) {
        this.context = context;
    }

    public TagSpan(Context context, int textColorRes, int paddingLeftDp, int paddingTopDp, int paddingRightDp,
                   int paddingBottomDp, int marginLeftDp, int marginRightDp, int textSizeSp, int radiusDp) {
        this(context);
        textColor = ContextCompat.getColor(context, textColorRes);
        paddingLeft = dp(paddingLeftDp);
        paddingTop = dp(paddingTopDp);
        paddingRight = dp(paddingRightDp);
        paddingBottom = dp(paddingBottomDp);
        marginLeft = dp(marginLeftDp);
        marginRight = dp(marginRightDp);
        textSize = sp(textSizeSp);
        radius = dp(radiusDp);
        // With no shape set, the label shows as an outline in the text colour; bgColor stays 0, so
        // no fill is painted.
        strokeColor = textColor;
        strokeWidth = dp(0.5f);
    }

    protected float dp(float v) {
        // Converts dp to pixels at the current density; for example, 4dp at density 3 is 12px.
        return v * context.getResources().getDisplayMetrics().density;
    }

    protected float sp(float v) {
        // scaledDensity includes the user's font scale, so text sizes follow that setting while
        // paddings and margins do not.
        return v * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setShapeRes(int drawableRes) {
        // Once set, the drawable takes the place of both fill and outline in draw(), and its
        // bounds are set again on each draw.
        shape = ContextCompat.getDrawable(context, drawableRes);
    }

    /** Space before the text inside the box (an icon's). */
    protected float iconWidth() {
        return 0;
    }

    protected void drawIcon(Canvas canvas, float left, float top, float bottom) {
    }

    private Paint textPaint(Paint paint) {
        // Copies the line's paint so that its typeface and other settings carry over, while the
        // size and colour changes stay local to the copy.
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        p.setColor(textColor);
        p.setAntiAlias(true);
        return p;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The font metrics are left untouched, so the line's height comes from the surrounding
        // text even when the paddings make the box taller.
        float w = textPaint(paint).measureText(text, start, end);
        // For example, margins 0 and 4, paddings 3 and 3, no icon and 20px of text give 0 + 3 + 0
        // + 20 + 3 + 4 = 30, rounded to the nearest int.
        return Math.round(marginLeft + paddingLeft + iconWidth() + w + paddingRight + marginRight);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint tp = textPaint(paint);
        Paint.FontMetrics fm = tp.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // Centres on the midpoint of the line's top and bottom rather than on its baseline, so the
        // box sits in the middle of the line.
        float centerY = (top + bottom) / 2f;
        float boxTop = centerY - textHeight / 2 - paddingTop;
        float boxBottom = centerY + textHeight / 2 + paddingBottom;
        float left = x + marginLeft;
        // The right edge excludes marginRight, which only leaves an empty gap after the box.
        float right = left + paddingLeft + iconWidth() + tp.measureText(text, start, end) + paddingRight;
        if (shape != null) {
            shape.setBounds(Math.round(left), Math.round(boxTop), Math.round(right), Math.round(boxBottom));
            shape.draw(canvas);
        } else {
            RectF box = new RectF(left, boxTop, right, boxBottom);
            // A bgColor of 0 (transparent) skips the fill.
            if (bgColor != 0) {
                Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
                bg.setColor(bgColor);
                canvas.drawRoundRect(box, radius, radius, bg);
            }
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(strokeWidth);
            stroke.setColor(strokeColor);
            canvas.drawRoundRect(box, radius, radius, stroke);
        }
        // The icon starts just inside the left padding, and the text then starts after the icon's
        // reserved width.
        drawIcon(canvas, left + paddingLeft, boxTop, boxBottom);
        // Ascent is negative, so subtracting (ascent + descent) / 2 centres the glyphs on centerY;
        // for example, ascent -10 and descent 3 put the baseline at centerY + 3.5.
        canvas.drawText(text, start, end, left + paddingLeft + iconWidth(), centerY - (fm.ascent + fm.descent) / 2, tp);
    }
}
