/*
 * Binds a list of column entries to RecyclerView rows: each row inflates item_hot_coloumn_list
 * into a HotColumnItemHolder, and onBindViewHolder passes the entry at that position to the
 * holder's fillData. The list is kept by reference, so the caller's later changes to it show up on
 * the next count or bind.
 */
package com.project.module_home.headlineview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.ColumnInfoList;
import com.project.module_home.R;
import com.project.module_home.headlineview.holder.HotColumnItemHolder;

import java.util.List;

public class HotColumnListAdapter extends RecyclerView.Adapter<HotColumnItemHolder> {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater mInflater;
    private List<ColumnInfoList> mItemList;

    public HotColumnListAdapter(Context context, List<ColumnInfoList> itemList) {
        mInflater = LayoutInflater.from(context);
        this.mItemList = itemList;
    }

    @Override
    public HotColumnItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.item_hot_coloumn_list, parent, false);
        HotColumnItemHolder holder = new HotColumnItemHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(HotColumnItemHolder holder, int position) {
        holder.fillData(mItemList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so get(position) is never reached with a null list.
        return mItemList != null ? mItemList.size() : 0;
    }
}
