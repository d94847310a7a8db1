/*
 * Binds a list of PoliticsObj items to RecyclerView rows, each inflated from one row layout and
 * filled by PoliticsListHolder. Tapping a row opens the detail screen through ARouter, passing
 * that item's mhId and msgId with a fixed type of 2. The list is stored by reference, so changes
 * made to it elsewhere show only after the caller notifies the adapter.
 */
package com.project.module_intelligence.infopost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.obj.PoliticsObj;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.holder.PoliticsListHolder;

import java.util.List;

public class PoliticsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<PoliticsObj> mItemList;

    public PoliticsListAdapter(Context context, List<PoliticsObj> mItemList) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mItemList = mItemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_politics_list_view, parent, false);
        return new PoliticsListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PoliticsListHolder) holder).fillData(mItemList.get(position));
        ((PoliticsListHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/module_sun/SunDetailInfoActivity")
                        .withString("mhId", mItemList.get(position).getMhId())
                        .withString("msgId", mItemList.get(position).getMsgId())
                        .withInt("type", 2)
                        .navigation();

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return mItemList != null ? mItemList.size() : 0;
    }
}
