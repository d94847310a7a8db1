/*
 * Draws thin dividers over a MyGridView: after the cells are drawn, each cell gets a bottom line
 * and, unless it ends a row, a right line.
 */
package com.peldevia.zheng.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The home grid: a full-height grid with thin lines between its cells. */
public class LineGridView extends MyGridView {

    private final Paint paint = new Paint();

    public LineGridView(Context context) {
        this(context, null);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStrokeWidth(1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the lines are painted over them.
        super.dispatchDraw(canvas);
        // At least one column keeps the modulo below from dividing by zero.
        int columns = Math.max(1, getNumColumns());
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            // With 3 columns, i = 2 gives 3 % 3 == 0, so the last cell of each row gets no right
            // line.
            if ((i + 1) % columns != 0) {
                canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), paint);
            }
            canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(), paint);
        }
    }
}
