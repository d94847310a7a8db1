/*
 * Header row of the list that holds a horizontal list of videos. The constructor sets up a
 * horizontal LinearLayoutManager and a single SunResearchVideoAdapter, and the holder keeps both
 * for every later bind. fillData either hands the list to that adapter or hides the whole section.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunResearchVideoAdapter;

import java.util.List;

/**
 *      列表头部横向视频列表
 */
public class SunResearchHeaderViewHolder extends RecyclerView.ViewHolder {

    RecyclerView sun_research_rv;
    RelativeLayout sun_research_lay1;

    SunResearchVideoAdapter adapter;

    Context context;

    public SunResearchHeaderViewHolder(@NonNull View itemView) {
        super(itemView);

        context = itemView.getContext();
        sun_research_lay1 = itemView.findViewById(R.id.sun_research_lay1);
        sun_research_rv = itemView.findViewById(R.id.sun_research_rv);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        sun_research_rv.setLayoutManager(manager);
        // A single adapter is created per holder and reused; each bind replaces its list through
        // setList and does not build a new adapter.
        adapter = new SunResearchVideoAdapter(context);
        sun_research_rv.setAdapter(adapter);
    }


    public void fillData(List<ArticleBean> data){
        // The list must hold at least one item. Null and empty lists both take the hide branch.
        if ( null!=data&&data.size()>=1) {
            sun_research_lay1.setVisibility(View.VISIBLE);
            sun_research_rv.setVisibility(View.VISIBLE);
            adapter.setList(data);
        }else {
            // When the section is hidden, the adapter is not cleared, so it still holds the last
            // list it was given.
            sun_research_lay1.setVisibility(View.GONE);
            sun_research_rv.setVisibility(View.GONE);
        }
    }

}
