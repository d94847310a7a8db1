/*
 * Fills a triangle that spans the drawable's bounds, using one paint. The tip sits at the middle
 * of the named edge, and the base lies along the opposite edge. The path is rebuilt on each draw,
 * so it follows any change of bounds. Alpha and colour filters are passed to the paint.
 */
package com.project.common.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The small arrow of a pop-up, filling its bounds and pointing TOP, BOTTOM, LEFT or RIGHT.
 */
public class TriangleDrawable extends Drawable {

    public static final int TOP = 12;
    public static final int BOTTOM = 13;
    public static final int LEFT = 14;
    public static final int RIGHT = 15;

    /**
     * Any value other than BOTTOM, LEFT or RIGHT draws the TOP shape.
     */
    private final int arrowDirection;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TriangleDrawable(int arrowDirection, int bgColor) {
        this.arrowDirection = arrowDirection;
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Path path = new Path();
        switch (arrowDirection) {
            case BOTTOM:
                path.moveTo(b.left, b.top);
                path.lineTo(b.right, b.top);
                // For bounds 0,0 to 20,10 the base runs from (0,0) to (20,0) and the tip sits at
                // (10,10).
                path.lineTo(b.centerX(), b.bottom);
                break;
            case LEFT:
                path.moveTo(b.right, b.top);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.left, b.centerY());
                break;
            case RIGHT:
                path.moveTo(b.left, b.top);
                path.lineTo(b.left, b.bottom);
                path.lineTo(b.right, b.centerY());
                break;
            default:
                path.moveTo(b.left, b.bottom);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.centerX(), b.top);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // This sets the alpha of the paint's colour, replacing the alpha given in bgColor.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the area outside the triangle stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
