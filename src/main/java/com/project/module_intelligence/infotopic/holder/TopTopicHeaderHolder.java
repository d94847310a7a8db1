/*
 * Shows a horizontal strip of top topics inside one header row of an outer list. The constructor
 * gives the inner RecyclerView a horizontal LinearLayoutManager once. Each fillData call builds a
 * new TopTopicAdapter from the header data's topic list and installs it, replacing any adapter
 * left from an earlier bind.
 */
package com.project.module_intelligence.infotopic.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.intelligence.R;
import com.project.module_intelligence.infopost.adapter.TopTopicAdapter;
import com.project.module_intelligence.infotopic.obj.TopTopicHeaderData;
import com.project.module_intelligence.infotopic.obj.TopicObj;

import java.util.List;

public class TopTopicHeaderHolder extends RecyclerView.ViewHolder {

    private Context context;
    private RecyclerView rv_top_topic;
    private TopTopicAdapter adapter;

    public TopTopicHeaderHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();

        rv_top_topic = itemView.findViewById(R.id.rv_top_topic);

        // The layout manager does not depend on the bound data, so it is set once here rather than
        // on every fillData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_top_topic.setLayoutManager(layoutManager);
    }

    public void fillData(TopTopicHeaderData date){

        List<TopicObj> newDate = date.getTopTopicList();
        adapter = new TopTopicAdapter(context,newDate);
        rv_top_topic.setAdapter(adapter);
    }
}
