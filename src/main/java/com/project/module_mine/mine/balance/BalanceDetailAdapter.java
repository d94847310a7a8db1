/*
 * Binds a list of balance-detail records to RecyclerView rows, each inflated from one item layout
 * and filled by BalanceDetailHolder.
 */
package com.project.module_mine.mine.balance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailAdapter extends RecyclerView.Adapter{
    List<BalanceDetailObj> list = new ArrayList<>();

    /**
     * Keeps the caller's list reference, so later changes to that list show up once the adapter is
     * notified.
     */
    public BalanceDetailAdapter(List<BalanceDetailObj> list){
        this.list = list;
    }

    public void setList(List<BalanceDetailObj> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credits_note, parent, false);
        BalanceDetailHolder holder = new BalanceDetailHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderItem, int position) {
        BalanceDetailObj obj = list.get(position);
        // The cast holds because onCreateViewHolder only ever creates BalanceDetailHolder; the
        // position is passed on so the holder can treat the first row differently.
        BalanceDetailHolder holder = (BalanceDetailHolder) holderItem;
        holder.fillData(obj, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
