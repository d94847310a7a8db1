/*
 * Shows ImportNewsBean items in a RecyclerView, each row an item_import_news view wrapped in an
 * ImportNewsHolder that fills itself from the bean at its position. setObjects swaps the whole
 * list and redraws every row, and getObjects returns the same list instance the adapter reads
 * from.
 */
package com.project.module_home.headlineview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.R;
import com.project.module_home.headlineview.bean.ImportNewsBean;
import com.project.module_home.headlineview.holder.ImportNewsHolder;

import java.util.ArrayList;
import java.util.List;

public class ImportNewsAdapter extends RecyclerView.Adapter{
    private List<ImportNewsBean> objects = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public ImportNewsAdapter(Context context, List<ImportNewsBean> objects) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Replaces the empty default list with the caller's list, which may be null; getItemCount
        // then reports zero rows.
        this.objects = objects;
    }

    public List<ImportNewsBean> getObjects() {
        return objects;
    }

    /**
     * A full notifyDataSetChanged is used, so every visible row rebinds even when only one item
     * changed.
     */
    public void setObjects(List<ImportNewsBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_import_news, parent, false);
        ImportNewsHolder holder = new ImportNewsHolder(convertView);
        return holder;
    }

    /**
     * The cast to ImportNewsHolder holds because onCreateViewHolder only ever creates that holder
     * type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImportNewsHolder)holder).fillData(objects.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not called on a null list.
        return objects != null ? objects.size() : 0;
    }

}
