/*
 * Lays items out in a grid through a GridLayoutManager, horizontal with five spans by default, and
 * computes the total width its content needs. setRow switches to horizontal layout with row spans,
 * setColumn to vertical with column spans. getRealWidth needs an adapter implementing
 * GridAdapterInterface.
 */
package com.core.lib_common.ui.widget.gridrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {

    private Context mContext;
    private int mRow = 5;
    private int mColumn = 5;

    public GridRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * The cast fails with ClassCastException if the attached adapter does not implement
     * GridAdapterInterface.
     */
    private int getAdapterItemWidth() {
        return ((GridAdapterInterface) getAdapter()).getItemWidth();
    }

    private int getAdapterSize() {
        return ((GridAdapterInterface) getAdapter()).getItemCount();
    }

    /**
     * Ceiling of item count over mRow, giving the items per row when filling mRow rows; e.g. 12
     * items, 5 rows: 12/5=2, remainder 2 adds one, so 3. An mRow of zero throws
     * ArithmeticException.
     */
    private int getFirstRowItemCount() {
        int adapterSize = getAdapterSize();
        int i = adapterSize % mRow;
        int i1 = adapterSize / mRow;
        if (i != 0) i1++;
        return i1;
    }


    public void init() {
        // Span count 5 matches mRow's default, so getRealWidth agrees with the layout before
        // setRow is called.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(layoutManager);
    }

    public void setColumn(int column) {
        this.mColumn = column;
        GridLayoutManager gridLayoutManager = (GridLayoutManager) getLayoutManager();
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gridLayoutManager.setSpanCount(column);
    }

    public void setOrientation(int orientation) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) getLayoutManager();
        gridLayoutManager.setOrientation(orientation);
    }

    public void setRow(int row) {
        this.mRow = row;
        GridLayoutManager gridLayoutManager = (GridLayoutManager) getLayoutManager();
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        gridLayoutManager.setSpanCount(row);
    }


    public int getRealWidth() {
        return getAdapterItemWidth() * getFirstRowItemCount();
    }
}
