/*
 * Draws a horizontal line under each list row that should have one. getItemOffsets and onDraw both
 * ask hasLine, so the space reserved under a row and the line painted into it match. The line runs
 * from the left padding plus the margin to the right edge, less the margin only when marginRight
 * is set. Sizes are converted from dp on each pass and the colour is resolved on each draw.
 */
package com.selrovel.core.ui.divider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.callback.DrawDividerCallBack;

/**
 * A line between list rows, heightDp high, in a colour (a colour value or a colour resource id),
 * optionally inset by marginDp on the left (and right). The adapter can drop lines
 * ({@link DrawDividerCallBack}); the line under the last row is drawn only when asked.
 */
public class ListSpaceDivider extends RecyclerView.ItemDecoration {

    private final double heightDp;
    private final int color;
    private final float marginDp;
    private final boolean drawLast;
    private final boolean marginRight;
    private final Paint paint = new Paint();

    public ListSpaceDivider(double heightDp, int color, boolean drawLast) {
        this(heightDp, color, 0f, drawLast, false);
    }

    public ListSpaceDivider(double heightDp, int color, float marginDp, boolean drawLast, boolean marginRight) {
        this.heightDp = heightDp;
        this.color = color;
        this.marginDp = marginDp;
        this.drawLast = drawLast;
        this.marginRight = marginRight;
    }

    private int px(Context c, double dp) {
        // Rounded dp times density, never under 1 px: 0.5 dp at density 2 gives 1 px, and 0.3 dp
        // at density 1.5 gives 0.45, rounded to 0, raised to 1.
        return (int) Math.max(1, Math.round(dp * c.getResources().getDisplayMetrics().density));
    }

    private int colorOf(Context c) {
        try {
            // The colour counts as a resource id only when the resources name its type as colour;
            // anything else falls through to the raw value.
            if ("color".equals(c.getResources().getResourceTypeName(color))) {
                return ContextCompat.getColor(c, color);
            }
        } catch (Resources.NotFoundException ignored) {
            // not a resource id: a colour value
        }
        return color;
    }

    private boolean hasLine(RecyclerView parent, View child) {
        int pos = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Rows being removed have no adapter position and get no line.
        if (pos == RecyclerView.NO_POSITION || adapter == null) return false;
        if (!drawLast && pos == adapter.getItemCount() - 1) return false;
        if (adapter instanceof DrawDividerCallBack) {
            DrawDividerCallBack cb = (DrawDividerCallBack) adapter;
            // Either callback answer drops the line under that position.
            return !cb.isNoDividePosition(pos) && !cb.isGiveUpBottomDivider(pos);
        }
        return true;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasLine(parent, view) ? px(parent.getContext(), heightDp) : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Context ctx = parent.getContext();
        paint.setColor(colorOf(ctx));
        int left = parent.getPaddingLeft() + (marginDp > 0 ? px(ctx, marginDp) : 0);
        int right = parent.getWidth() - parent.getPaddingRight() - (marginRight && marginDp > 0 ? px(ctx, marginDp) : 0);
        int h = px(ctx, heightDp);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(parent, child)) continue;
            // The line starts below the row's bottom margin, in the space getItemOffsets reserved.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + h, paint);
        }
    }
}
