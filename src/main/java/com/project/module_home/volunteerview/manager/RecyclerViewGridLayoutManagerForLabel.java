/*
 * Grid layout manager for label lists that forces the RecyclerView's height from the adapter's
 * item height. When the adapter reports a positive item height, the measured height becomes that
 * height plus vertical padding, times the number of rows, and the width is taken from the width
 * spec. Otherwise, or if that computation throws, it measures as the plain grid layout manager
 * would.
 */
package com.project.module_home.volunteerview.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.volunteerview.adapter.MyVolunteerLabelAdapter;

public class RecyclerViewGridLayoutManagerForLabel extends GridLayoutManager {
    private MyVolunteerLabelAdapter adapter;

    public RecyclerViewGridLayoutManagerForLabel(Context context, int spanCount, MyVolunteerLabelAdapter adapter) {
        super(context, spanCount);
        this.adapter=adapter;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);

        /**
         * 方法执行的一些意料之外的情况，可能会抛出异常。
         * 我们捕获异常，如果出现异常，则直接调用父类的方法。
         */
        try {
            /**
             * 核心代码部分
             * 强制将 RecyclerView 的高度设为 子项高度 × 行数。
             * 子项高度通过自定义的 Adapter 设置。
             */

            if (adapter != null && adapter.getItemHeight()>0) {
                int width = View.MeasureSpec.getSize(widthSpec);
                int itemCount=adapter.getItemCount();
                int spanCount=getSpanCount();
                int line=itemCount/spanCount;
                // Rows are rounded up, so 7 items in 3 spans give 2 full rows plus a remainder,
                // making count 3.
                int count=itemCount%spanCount>0?line+1:line;
                // Padding is counted once per row, so item height 40, top and bottom padding 5
                // each, and 3 rows give (40+5+5)*3 = 150.
                int height = adapter.getItemHeight()+getPaddingTop()+getPaddingBottom();

                setMeasuredDimension(width,height*count);

            } else {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        } catch (Exception e) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }
}
