/*
 * Converts a dp gap to pixels once, then puts that gap to the left of every item of a horizontal
 * list except the one at adapter position 0.
 */
package com.project.common.view.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of spaceDp between the items of a horizontal list.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HorizontalItemDecoration(int spaceDp, Context context) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 5 dp at density 2.75 is 13.75 +
        // 0.5 = 14.25, giving 14 px.
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(parent.getChildAdapterPosition(view) == 0 ? 0 : space, 0, 0, 0);
    }
}
