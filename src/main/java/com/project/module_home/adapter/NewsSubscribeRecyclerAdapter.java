/*
 * Shows a list of RecommendSubscribe entries, all in a single NewsSubcribeItemHolder row layout.
 * Each bind tells the holder whether its row is the first or the last row, and whether the list
 * was opened from the headline screen.
 */
package com.project.module_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.RecommendSubscribe;
import com.project.module_home.R;
import com.project.module_home.holder.NewsSubcribeItemHolder;

import java.util.ArrayList;
import java.util.List;

public class NewsSubscribeRecyclerAdapter extends RecyclerView.Adapter {

    List<RecommendSubscribe> subscribeObjects = new ArrayList<>();
    /**
     * Stays false when the two-argument constructor is used.
     */
    boolean isFromHeadLine=false;
    Context context;
    LayoutInflater mInflater;
    public NewsSubscribeRecyclerAdapter(final Context context,
                                        List<RecommendSubscribe> subscribeObjects)
    {
        this.context=context;
        // Keeps the caller's list reference, so later changes to that list show up only after a
        // notify call.
        this.subscribeObjects = subscribeObjects;
        mInflater=LayoutInflater.from(context);
    }
    public NewsSubscribeRecyclerAdapter(final Context context,
                                        List<RecommendSubscribe> subscribeObjects,boolean isFromHeadLine)
    {
        this.context=context;
        this.subscribeObjects = subscribeObjects;
        mInflater=LayoutInflater.from(context);
        this.isFromHeadLine=isFromHeadLine;
    }
    /**
     * Replaces the list and refreshes every row with notifyDataSetChanged.
     */
    public void setSubscribeObjects(List<RecommendSubscribe> subscribeObjects) {
        this.subscribeObjects = subscribeObjects;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_newsview_subscribe,parent,false);
        return new NewsSubcribeItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendSubscribe subscribeObject = subscribeObjects.get(position);
        NewsSubcribeItemHolder viewHolder = (NewsSubcribeItemHolder) holder;
        // Example: with three entries, position 0 is passed as first and position 2 as last; a
        // single entry is both.
        viewHolder.fillData(subscribeObject,position==0,position==(subscribeObjects.size()-1),isFromHeadLine);
    }

    @Override
    public int getItemCount() {
        return subscribeObjects.size();
    }
}
