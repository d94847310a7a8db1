/*
 * Holds the models for a BaseAdapter subclass: count, item and id come from the list, and update
 * swaps in a new list and redraws.
 */
package com.project.common.baseAdapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of models; subclasses make the rows.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> models;

    public MBaseAdapter(Context context, List<T> models) {
        this.context = context;
        // A null list becomes an empty one, so getCount never meets null.
        this.models = models == null ? new ArrayList<T>() : models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public T getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across update.
        return position;
    }

    public void update(List<T> models) {
        this.models = models == null ? new ArrayList<T>() : models;
        notifyDataSetChanged();
    }
}
