/*
 * Holds the item list for a flow layout and leaves each item's layout id, binding and tap handling
 * to subclasses. Once a layout is attached, notifyDataSetChanged hands this adapter back to that
 * layout. ViewHolder caches child lookups within one item view.
 */
package com.project.common.view.cyflowlayoutlibrary;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a FlowLayout: a row layout per item, filled in bindDataToView; taps reach
 * onItemClick.
 */
public abstract class FlowLayoutAdapter<T> {

    /**
     * Never null: a null list given to the constructor becomes an empty list, so getCount returns
     * 0 rather than failing.
     */
    private final List<T> data;
    private FlowLayout flowLayout;

    public FlowLayoutAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    void attach(FlowLayout layout) {
        this.flowLayout = layout;
    }

    /** Rebuilds the layout's items from the data. */
    public void notifyDataSetChanged() {
        // Until attach has run there is no layout, and the call does nothing.
        if (flowLayout != null) flowLayout.setAdapter(this);
    }

    public abstract void bindDataToView(ViewHolder holder, int position, T item);

    public abstract int getItemLayoutID(int position, T item);

    public abstract void onItemClick(int position, T item);

    /**
     * One item's view and its children by id.
     */
    public static class ViewHolder {
        private final View convertView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        public View getConvertView() {
            return convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // A child that is found is cached per id. An id with no child is searched again on
            // every call, because the stored null reads back as missing.
            View v = views.get(id);
            if (v == null) {
                v = convertView.findViewById(id);
                views.put(id, v);
            }
            // The cast is unchecked, so asking for a type the child is not fails with
            // ClassCastException where the result is assigned, as in setText.
            return (V) v;
        }

        public ViewHolder setText(int id, CharSequence text) {
            TextView tv = getView(id);
            if (tv != null) tv.setText(text);
            return this;
        }
    }
}
