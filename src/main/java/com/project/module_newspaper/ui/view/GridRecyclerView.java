/*
 * A RecyclerView that sets itself up with a five-span GridLayoutManager laid out horizontally, and
 * lets callers switch between a fixed number of rows (horizontal) and a fixed number of columns
 * (vertical). getRealWidth estimates the content width from an adapter that must implement
 * GridAdapterInterface, multiplying its item width by the number of columns needed to fit all
 * items into mRow rows.
 */
package com.project.module_newspaper.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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

    public void init(){
        LinearLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.setLayoutManager(layoutManager);
    }

    public void setOrientation(int orientation){
        ((GridLayoutManager)getLayoutManager()).setOrientation(orientation);
    }

    /**
     * Switches to vertical layout, where the span count means columns.
     */
    public void setColumn(int column){
        mColumn = column;
        GridLayoutManager layoutManager = (GridLayoutManager) getLayoutManager();
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSpanCount(column);
    }

    /**
     * Switches to horizontal layout, where the span count means rows; mRow feeds the width
     * calculation.
     */
    public void setRow(int row_number){
        mRow = row_number;
        GridLayoutManager layoutManager = (GridLayoutManager)getLayoutManager();
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setSpanCount(row_number);
    }

    /**
     * Valid only when the adapter is a GridAdapterInterface.
     */
    public int getRealWidth(){
        return getAdapterItemWidth() * getFirstRowItemCount();
    }

    //获取第一行条目数
    private int getFirstRowItemCount(){
        // Ceiling of items divided by rows: 12 items in 5 rows gives 2 with remainder 2, so 3
        // columns.
        int ret = getAdapterSize()/mRow;
        if(getAdapterSize() % mRow != 0){
            return ++ret;
        }
        return ret;
    }

    private int getAdapterSize(){
        return ((GridAdapterInterface)getAdapter()).getItemCount();
    }

    private int getAdapterItemWidth(){
        return ((GridAdapterInterface)getAdapter()).getItemWidth();
    }

}
