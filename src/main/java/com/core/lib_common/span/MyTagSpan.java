/*
 * Adds an optional filled dot to TagSpan through its two icon hooks: iconWidth() reserves the
 * dot's space both when the label is measured and when it is drawn, and drawIcon() paints the dot
 * in the text colour. The dot's diameter is 0.6 of the text size, followed by a 3dp gap.
 */
package com.core.lib_common.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A {@link TagSpan} that may show a location dot before its text (a local channel's tag). */
public class MyTagSpan extends TagSpan {

    private boolean showIcon;

    public MyTagSpan(Context context, int textColorRes, int paddingLeftDp, int paddingTopDp, int paddingRightDp,
                     int paddingBottomDp, int marginLeftDp, int marginRightDp, int textSizeSp, int radiusDp) {
        super(context, textColorRes, paddingLeftDp, paddingTopDp, paddingRightDp, paddingBottomDp,
                marginLeftDp, marginRightDp, textSizeSp, radiusDp);
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    @Override
    protected float iconWidth() {
        // For example, with 12px text at density 2 the label grows by 12 × 0.6 + 6 = 13.2px.
        return showIcon ? textSize * 0.6f + dp(3) : 0;
    }

    @Override
    protected void drawIcon(Canvas canvas, float left, float top, float bottom) {
        if (!showIcon) return;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(textColor);
        float r = textSize * 0.3f;
        // The centre sits r from the given left edge and halfway down the box, so the dot fills
        // the first 0.6 × textSize of the reserved width.
        canvas.drawCircle(left + r, (top + bottom) / 2f, r, p);
    }
}
