/*
 * GridLayoutManager that, when the adapter reports a positive item height, sets its measured
 * height to rows times that height plus vertical padding and takes the width from the spec.
 * Otherwise, or on any exception, it keeps the default measurement.
 */
package com.project.module_home.subscribeview.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.subscribeview.adapter.SubscribeChannelAdapter;

public class RecyclerViewGridLayoutManager1 extends GridLayoutManager {

    /**
     * Supplies both the item count and the fixed item height. Null means only default measuring.
     */
    private SubscribeChannelAdapter adapter;


    public RecyclerViewGridLayoutManager1(Context context, int spanCount, SubscribeChannelAdapter adapter) {
        super(context, spanCount);
        this.adapter = adapter;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // The default pass always runs first, so the fallback paths measure twice, and
        // setMeasuredDimension later overrides this result.
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        try {
            if (adapter == null || adapter.getItemHeight() <= 0) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
                return;
            }
            // Height is the number of grid rows times the fixed item height
            int width = View.MeasureSpec.getSize(widthSpec);
            // Padding is counted once. Example: item 100, padding 10 and 10, 7 items at
            // span 3 gives 3 rows, 320 high.
            int height = adapter.getItemHeight();
            // Rounds the row count up. With zero items count stays 0 and the height is padding
            // alone.
            int count = adapter.getItemCount() / getSpanCount();
            if (adapter.getItemCount() % getSpanCount() > 0)
                count++;
            height = height * count + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(width, height);
        }catch (Exception ex){
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }


}
