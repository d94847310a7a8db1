/*
 * A grid layout manager that, when the adapter reports a positive fixed item height, sets its
 * height to rows times that height plus vertical padding, so a wrap_content RecyclerView shows
 * every row. In other cases it uses the default measurement.
 */
package com.project.module_home.view.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.adapter.MyChannelAdapter;

public class RecyclerViewGridLayoutManager extends GridLayoutManager {


    private MyChannelAdapter adapter;


    public RecyclerViewGridLayoutManager(Context context, int spanCount, MyChannelAdapter adapter) {
        super(context, spanCount);
        this.adapter = adapter;

    }


    //针对 用WrapLayout情况下面 正确设置高度，支持多条目
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // The default measurement runs first in every case; the fixed-height path then overrides
        // it.
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        try {
            if(adapter != null && adapter.getItemHeight() > 0) {
                // The measured width is the size carried by the width spec.
                int measuredHeight = View.MeasureSpec.getSize(widthSpec);

                int mOrientationHelpers = adapter.getItemHeight();
                int mSpanCount = getSpanCount();
                int mItemCount = adapter.getItemCount();
                // Rows are rounded up. For example, 10 items in 4 columns give 2 rows, plus 1 for
                // the remainder, so 3 rows. With an item height of 100 and padding of 8 and 8, the
                // height is 316.
                int height = mItemCount / mSpanCount;

                if ((mItemCount % mSpanCount) > 0) {
                    height = height + 1;
                }

                int measuredWidth = measuredHeight;
                int measuredHeight1 = mOrientationHelpers * height + getPaddingTop() + getPaddingBottom();

                setMeasuredDimension(measuredWidth, measuredHeight1);
            } else {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        } catch (Exception e)
        {
            // Any exception during the custom measurement falls back to the default measurement.
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }
}
