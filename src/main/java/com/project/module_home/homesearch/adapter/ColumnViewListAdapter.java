/*
 * RecyclerView adapter for column (ColumnlistInSearchObj) search results, with one view type:
 * every row inflates item_column_search_list and gets a ColumnViewSubItemHolder. Binding passes
 * the holder the whole list, the position and the search keyword, so the holder picks and fills
 * its own item. The list and keyword are fixed at construction.
 */
package com.project.module_home.homesearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.R;
import com.project.module_home.homesearch.bean.ColumnlistInSearchObj;
import com.project.module_home.homesearch.holder.ColumnViewSubItemHolder;

import java.util.List;

public class ColumnViewListAdapter extends RecyclerView.Adapter<ColumnViewSubItemHolder> {
    private Context context;
    private String keyWord;
    List<ColumnlistInSearchObj> columnList;
    private LayoutInflater mInflater;

    public ColumnViewListAdapter(Context context, List<ColumnlistInSearchObj> columnList,String keyWord){
        mInflater = LayoutInflater.from(context);
        this.context=context;
        this.columnList=columnList;
        this.keyWord=keyWord;
    }

    @Override
    public ColumnViewSubItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_column_search_list, parent, false);
        ColumnViewSubItemHolder columnViewSubItemHolder = new ColumnViewSubItemHolder(context, view);
        return columnViewSubItemHolder;
    }

    @Override
    public void onBindViewHolder(ColumnViewSubItemHolder holder, int position) {
        // The whole list goes to the holder with the position, so indexing into it happens inside
        // fillData.
        holder.fillData(position,columnList,keyWord);
    }

    @Override
    public int getItemCount(){
        // A null list counts as empty, so no bind call ever reaches the holder with a null list.
        return (columnList != null) ? columnList.size() : 0;
    }
}
