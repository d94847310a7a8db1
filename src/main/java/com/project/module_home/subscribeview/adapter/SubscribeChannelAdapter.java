/*
 * Binds the list of subscribed channels to a RecyclerView, one SubscribeChannelHolder per item.
 * Each created item view gets a pre-draw listener that records its measured height in itemHeight,
 * which callers read through getItemHeight. onBindViewHolder fills the holder from the list and
 * sets a click listener. That listener passes the bound position to an optional
 * RecyclerOnItemClickListener.
 */
package com.project.module_home.subscribeview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.module_home.R;
import com.project.module_home.subscribeview.holder.SubscribeChannelHolder;
import com.project.module_home.subscribeview.obj.SubscribeListObject;

import java.util.ArrayList;

/**
 * 订阅频道
 */
public class SubscribeChannelAdapter extends RecyclerView.Adapter {

    /**
     * The empty list made here is replaced by the constructor argument, which may be null;
     * getItemCount then returns 0.
     */
    ArrayList<SubscribeListObject> subscribeListObjects = new ArrayList<>();
    Context context;
    LayoutInflater mInflater;
    /**
     * Shared by all item views: each pre-draw overwrites it with that view's measured height. It
     * stays 0 until the first item has been pre-drawn.
     */
    int itemHeight;
    RecyclerOnItemClickListener onItemClickListener;

    public SubscribeChannelAdapter(ArrayList<SubscribeListObject> subscribeListObjects, Context context) {
        this.subscribeListObjects = subscribeListObjects;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(RecyclerOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through a fresh LayoutInflater.from(context) rather than mInflater; both come
        // from the same context.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_pull_current_channel, parent, false);
        // The listener is never removed, so it runs before every draw of this view for as long as
        // the view lives.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                itemHeight = view.getMeasuredHeight();
                // Returning true lets the current drawing pass go ahead.
                return true;
            }
        });
        return new SubscribeChannelHolder(view);
    }

    /**
     * Returns 0 if called before any item view has reached a pre-draw, for example right after
     * setting the adapter.
     */
    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((SubscribeChannelHolder) holder).fillData(subscribeListObjects.get(position));
        // The listener reports the position captured at this bind. If items move without
        // rebinding, it reports the old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, clicks are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        if (subscribeListObjects == null) {
            return 0;
        } else {
            return subscribeListObjects.size();
        }
    }
}
