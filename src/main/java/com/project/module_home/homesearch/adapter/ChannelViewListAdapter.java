/*
 * RecyclerView adapter for channel (SearchSubscribeObj) search results, with one view type: every
 * row inflates item_channel_search_list and gets a ChannelViewSubItemHolder. Binding hands the
 * holder the whole list, the row position and the search keyword, and the holder does the filling.
 * The list and keyword are set once in the constructor.
 */
package com.project.module_home.homesearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.R;
import com.project.module_home.bean.SearchSubscribeObj;
import com.project.module_home.homesearch.holder.ChannelViewSubItemHolder;

import java.util.List;

public class ChannelViewListAdapter extends RecyclerView.Adapter<ChannelViewSubItemHolder> {
    private Context context;
    private String keyWord;
    List<SearchSubscribeObj> subscribeList;
    private LayoutInflater mInflater;

    public ChannelViewListAdapter(Context context, List<SearchSubscribeObj> subscribeList, String keyWord){
        mInflater = LayoutInflater.from(context);
        this.context=context;
        this.subscribeList=subscribeList;
        this.keyWord=keyWord;
    }

    @Override
    public ChannelViewSubItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_channel_search_list, parent, false);
        ChannelViewSubItemHolder channelViewSubItemHolder = new ChannelViewSubItemHolder(context, view);
        return channelViewSubItemHolder;
    }

    @Override
    public void onBindViewHolder(ChannelViewSubItemHolder holder, int position) {
        // The holder gets the full list plus the position rather than a single item, so picking
        // the element at that index is done inside fillData.
        holder.fillData(position,subscribeList,keyWord);
    }

    @Override
    public int getItemCount(){
        // A null list passed to the constructor gives zero rows, so RecyclerView never calls
        // onBindViewHolder with it.
        return (subscribeList != null) ? subscribeList.size() : 0;
    }
}
