/*
 * Shows a list of SubscribeObject rows, one SubscribeListHolder per element, all inflated from the
 * item_subscribe_list layout. Each row is filled through fillData together with the Handler given
 * to the constructor. A row click goes to the optional listener with the position captured at bind
 * time. setObj swaps in a new list and redraws every row.
 */
package com.project.module_home.subscribeview.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.module_home.R;
import com.project.module_home.subscribeview.holder.SubscribeListHolder;
import com.project.module_home.subscribeview.obj.SubscribeObject;

import java.util.ArrayList;

public class SubscribeListAdapter extends RecyclerView.Adapter {
    ArrayList<SubscribeObject> objs = new ArrayList<>();
    Context context;
    LayoutInflater mInflater;
    Handler handler;
    private RecyclerOnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list reference rather than a copy, and builds the LayoutInflater once
     * from the given context for use by all rows.
     */
    public SubscribeListAdapter(ArrayList<SubscribeObject> objs,Context context,Handler handler) {
        this.objs = objs;
        this.context = context;
        this.handler = handler;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setObj(ArrayList<SubscribeObject> objs){
        this.objs = objs;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.item_subscribe_list,parent,false);
        return new SubscribeListHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SubscribeObject obj = objs.get(position);
        SubscribeListHolder viewHolder = (SubscribeListHolder) holder;
        viewHolder.fillData(obj,handler);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener has been set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, whether passed to the constructor or through setObj, shows zero rows
        // instead of failing.
        return objs == null ? 0 : objs.size();
    }
    public void setOnItemClickListener(RecyclerOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
