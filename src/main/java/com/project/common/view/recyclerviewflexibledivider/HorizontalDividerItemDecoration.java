/*
 * Reserves size pixels below every row of a list and paints a coloured band there, inset by a left
 * and a right margin. The Builder collects colour, size and margins, and build passes the builder
 * to the private constructor. The constructor copies these into final fields, so a built
 * decoration never changes; changing a builder afterwards has no effect on it.
 */
package com.project.common.view.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line between the rows of a vertical list, of a colour and size, with left and right margins.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int marginLeft;
    private final int marginRight;

    private HorizontalDividerItemDecoration(Builder b) {
        paint.setColor(b.color);
        size = b.size;
        marginLeft = b.marginLeft;
        marginRight = b.marginRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No position is checked, so the last row also gets the band.
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // The left edge is padding plus marginLeft and the right edge is width minus padding
            // minus marginRight. With width 1080, no padding and margins 32 and 16, the band runs
            // from x 32 to 1064.
            c.drawRect(parent.getPaddingLeft() + marginLeft, top, parent.getWidth() - parent.getPaddingRight() - marginRight, top + size, paint);
        }
    }

    public static class Builder {
        /**
         * Light grey is used unless color is called.
         */
        private int color = Color.LTGRAY;
        private int size;
        private int marginLeft;
        private int marginRight;

        public Builder(Context context) {
            // The default thickness is half a dp, at least one pixel. Density 3.0 gives (int) 1.5
            // = 1; density 1.0 gives (int) 0.5 = 0, which the max raises to 1.
            size = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 0.5f));
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder size(int sizePx) {
            this.size = sizePx;
            return this;
        }

        public Builder margin(int leftPx, int rightPx) {
            this.marginLeft = leftPx;
            this.marginRight = rightPx;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
