package com.selrovel.core.recycleView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a {@link com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter}: the adapter hands
 * it its item with {@link #setData(Object)}, which calls {@link #bindView()}.
 */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public T mData;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public BaseRecyclerViewHolder(ViewGroup parent, int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        bindView();
    }

    /** Shows {@link #mData} in the row's views. */
    public void bindView() {
    }
}
