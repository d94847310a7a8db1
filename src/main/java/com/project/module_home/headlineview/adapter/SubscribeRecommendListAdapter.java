/*
 * Shows a list of recommended subscriptions, one row per element, by inflating the same row layout
 * for each holder and handing each row's content to SubscribeRecommendItemHolder.fillData.
 */
package com.project.module_home.headlineview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.RecommendSubscribe;
import com.project.module_home.R;
import com.project.module_home.headlineview.holder.SubscribeRecommendItemHolder;

import java.util.List;

public class SubscribeRecommendListAdapter extends RecyclerView.Adapter<SubscribeRecommendItemHolder>{

    private List<RecommendSubscribe> mItemList;
    private LayoutInflater mInflater;

    public SubscribeRecommendListAdapter(Context context, List<RecommendSubscribe> itemList) {
        mInflater = LayoutInflater.from(context);
        // Keeps the caller's list itself, so later changes to it show once the caller notifies
        // this adapter.
        this.mItemList = itemList;
    }

    @Override
    public SubscribeRecommendItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = mInflater.inflate(R.layout.item_subscribe_recommend_list, viewGroup,false);
        SubscribeRecommendItemHolder holder = new SubscribeRecommendItemHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(SubscribeRecommendItemHolder subscribeRecommendItemHolder, int i) {
        subscribeRecommendItemHolder.fillData(mItemList.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mItemList!=null?mItemList.size():0;
    }
}
