/*
 * Places children left to right and starts a new row when the next child would pass the right
 * padding edge; measuring and layout use the same row rule. Each row is as tall as its tallest
 * child, margins included. setAdapter replaces every child with views that the adapter inflates
 * and binds. Each view reports its clicks back to the adapter with its index and item. Children
 * must carry margin layout params, which the generate methods supply.
 */
package com.project.common.view.cyflowlayoutlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its items out in rows, starting a new row when the next item does not fit (tags).
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    public <T> void setAdapter(final FlowLayoutAdapter<T> adapter) {
        removeAllViews();
        adapter.attach(this);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final T item = adapter.getItem(i);
            // Inflating with this layout as parent but not attaching gives the view
            // MarginLayoutParams from generateLayoutParams(attrs), which the casts during
            // measuring rely on.
            View view = inflater.inflate(adapter.getItemLayoutID(i, item), this, false);
            adapter.bindDataToView(new FlowLayoutAdapter.ViewHolder(view), i, item);
            // The position and item are captured for each view, so each click reports its own
            // entry.
            view.setOnClickListener(v -> adapter.onItemClick(position, item));
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no limit, so every child stays on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child that does not fit starts a new row unless the current row is empty, so a
            // child wider than the row sits alone on its own row. With a limit of 300 and children
            // 120 wide, the third child starts row two.
            if (bounded && x + w > maxWidth && x > 0) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        // The height adds the finished rows, the last row and the vertical padding: rows of 40 and
        // 30 with 8 padding on each side give 86.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // When bounded, this is the full given width; otherwise it is the widest row plus padding.
        // resolveSize then fits both values to the parent's specs.
        int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout repeats the row breaking against the final width, so children land in the rows
        // that were measured.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // The margins offset the child inside its slot.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params of any other type are converted through generateLayoutParams(p) when a child is
        // added.
        return p instanceof MarginLayoutParams;
    }
}
