/*
 * Fills a volunteer search result list that has a top header row, one row per result and a footer
 * row. The shared footer adapter base decides which holder type each position gets. Result rows
 * are filled by their holder and open a volunteer screen through ARouter when tapped.
 */
package com.project.module_home.volunteerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.baseAdapter.AbstractRecyclerViewFooterAdapter;
import com.project.common.holder.NewsLoadAllHolder;
import com.project.common.obj.CommonFooterData;
import com.project.module_home.R;
import com.project.module_home.holder.SearchNewsTvHolder;
import com.project.module_home.volunteerview.bean.SearchVolunteerObj;
import com.project.module_home.volunteerview.holder.VolunteerSearchHolder;

public class VolunteerSearchAdapter extends AbstractRecyclerViewFooterAdapter<RecyclerView.ViewHolder, SearchVolunteerObj, CommonFooterData, CommonFooterData> {
    private Context context;

    public VolunteerSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_volunteer, parent, false);
        return new VolunteerSearchHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_all_bottom, parent, false);
        return new NewsLoadAllHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_article_tv, parent, false);
        return new SearchNewsTvHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SearchVolunteerObj obj = getItem(position);
        VolunteerSearchHolder volunteerSearchHolder = (VolunteerSearchHolder) holder;
        volunteerSearchHolder.fillData(obj);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the item up again by the bound position at tap time, then passes its
                // innerId as the string extra clientUserId, isVolunteer as true and its volType as
                // an int extra.
                ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity").withString("clientUserId", String.valueOf(getItem(position).getInnerId())).withBoolean("isVolunteer", true).withInt("volType", getItem(position).getVolType()).navigation();
            }
        });
    }

    /**
     * The footer layout needs no per-position data, so nothing is bound into it.
     */
    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
    }


    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder is always filled with an empty string, so this adapter passes it no
        // text of its own.
        SearchNewsTvHolder searchNewsTvHolder = (SearchNewsTvHolder) holder;
        searchNewsTvHolder.fillData("");
    }
}
