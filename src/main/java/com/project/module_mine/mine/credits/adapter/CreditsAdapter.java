/*
 * Binds a list of CreditsNote records into a RecyclerView, one item_credits_note row per record,
 * each filled by a CreditsHolder with the record and its position. The list comes in through the
 * constructor or setList, and setList triggers a full redraw.
 */
package com.project.module_mine.mine.credits.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_mine.R;
import com.project.module_mine.mine.bean.CreditsNote;
import com.project.module_mine.mine.credits.holder.CreditsHolder;

import java.util.ArrayList;
import java.util.List;

public class CreditsAdapter extends RecyclerView.Adapter {
    List<CreditsNote> list = new ArrayList<>();

    public CreditsAdapter(List<CreditsNote> list) {
        this.list = list;
    }

    /**
     * Swaps in the given list and redraws every row, so a caller that mutated the same list it
     * already passed in still gets a refresh.
     */
    public void setList(List<CreditsNote> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_credits_note, parent, false);
        RecyclerView.ViewHolder viewHolder = new CreditsHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreditsNote creditsNote = list.get(position);
        ((CreditsHolder) holder).fillData(creditsNote, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
