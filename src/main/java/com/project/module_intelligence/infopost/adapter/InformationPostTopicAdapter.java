/*
 * Supplies a sectioned RecyclerView adapter for a topic list: a topic header, an empty top slot,
 * one row per TopicObj, and a "load all" footer. Each section has its own create method, which
 * inflates a dedicated layout into a matching holder, and its own bind method, which pulls that
 * section's data from the base adapter (getHeader, getItem) and hands it to the holder. The
 * Handler given at construction is passed to every item holder on bind, so with the one-argument
 * constructor the item holders receive null.
 */
package com.project.module_intelligence.infopost.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.holder.NewsLoadAllHolder;
import com.project.common.obj.CommonFooterData;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.holder.InformationPostTopicHolder;
import com.project.module_intelligence.infotopic.holder.TopTopicHeaderHolder;
import com.project.module_intelligence.infotopic.obj.TopTopicHeaderData;
import com.project.module_intelligence.infotopic.obj.TopicObj;

public class InformationPostTopicAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, TopTopicHeaderData, TopicObj, CommonFooterData> {

    private Context context;
    private LayoutInflater inflater;
    private Handler handler;

    public InformationPostTopicAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public InformationPostTopicAdapter(Context context, Handler handler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_item_topic_header, parent, false);
        return new TopTopicHeaderHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_top_headline_channel, parent, false);
        return new TopHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_informationpost_topic, parent, false);
        return new InformationPostTopicHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_load_all_bottom, parent, false);
        return new NewsLoadAllHolder(view);
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopTopicHeaderData data = getHeader();
        TopTopicHeaderHolder viewHolder = (TopTopicHeaderHolder) holder;
        // Marking the header holder non-recyclable keeps RecyclerView from putting it into the
        // shared recycle pool, so this header view is not reused for another position.
        viewHolder.setIsRecyclable(false);
        viewHolder.fillData(data);
    }

    /**
     * The top section shows the inflated channel layout as it is; no data is bound to it.
     */
    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicObj data = getItem(position);
        InformationPostTopicHolder viewHolder = (InformationPostTopicHolder) holder;
        viewHolder.fillData(data, handler, position);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsLoadAllHolder viewHolder = (NewsLoadAllHolder) holder;
        // The footer is bound with an empty string on every bind; no footer data object is read.
        viewHolder.fillData("");
    }

    /**
     * Plain holder for the top section's view; it keeps no references to child views.
     */
    class TopHolder extends RecyclerView.ViewHolder {

        public TopHolder(View itemView) {
            super(itemView);

        }
    }
}
