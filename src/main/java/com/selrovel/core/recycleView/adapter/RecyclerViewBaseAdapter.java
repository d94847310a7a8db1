/*
 * Shows a list of items, one inflated row each: onCreateViewHolder inflates the layout the
 * subclass picks per view type, and onBindViewHolder hands the row's item and position to
 * onBindDataToView. The item list is kept as given, not copied, and setList swaps it and redraws
 * the whole list.
 */
package com.selrovel.core.recycleView.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list adapter: each row is the layout of {@link #getItemLayoutId(int)}, bound by
 * {@link #onBindDataToView(BaseViewHolder, Object, int)}.
 */
public abstract class RecyclerViewBaseAdapter<T> extends RecyclerView.Adapter<RecyclerViewBaseAdapter.BaseViewHolder> {

    protected Context context;
    private List<T> list = new ArrayList<>();

    public RecyclerViewBaseAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getItemLayoutId(int viewType);

    protected abstract void onBindDataToView(BaseViewHolder holder, T data, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Positions index the list directly; there are no header or footer rows here.
        onBindDataToView(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<T> list) {
        this.list = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views found by id, per row, so repeated getView calls skip findViewById.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            View v = views.get(id);
            // An id that finds no view stores null, so it is searched again on every call.
            if (v == null) {
                v = itemView.findViewById(id);
                views.put(id, v);
            }
            return v;
        }
    }
}
