/*
 * Lists subscription search results under a heading row, with one SubscribeSearchHolder per
 * SearchSubscribeObj and a static load-all footer at the end. The heading row uses the
 * view_search_article_tv layout with its own fixed title text. Rows are filled with their item
 * plus the keyword held on the adapter, and a tap opens SubscribeDetailActivity for the tapped
 * item's channel id.
 */
package com.project.module_home.subscribeview.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.baseAdapter.AbstractRecyclerViewFooterAdapter;
import com.project.common.holder.NewsLoadAllHolder;
import com.project.common.obj.CommonFooterData;
import com.project.module_home.R;
import com.project.module_home.bean.SearchSubscribeObj;
import com.project.module_home.holder.SearchNewsTvHolder;
import com.project.module_home.subscribeview.activity.SubscribeDetailActivity;
import com.project.module_home.subscribeview.holder.SubscribeSearchHolder;

/**
 * 搜索纵览相关数据
 */
public class SubscribeSearchAdapter2 extends AbstractRecyclerViewFooterAdapter<RecyclerView.ViewHolder,SearchSubscribeObj, CommonFooterData, CommonFooterData> {
    /**
     * Stays null until setKeyWord is called, and is handed unchanged to each row's fillData.
     */
    private String keyWord;
    Context context;

    public SubscribeSearchAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Triggers a full redraw so that rows already bound are filled again with the new keyword.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }

    /**
     * Safe to cast because the top holder always comes from onCreateTopViewHolder below; it shows
     * a fixed heading string.
     */
    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchNewsTvHolder topViewHolder = (SearchNewsTvHolder) holder;
        topViewHolder.fillData("-  相关纵览号  -");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_search_article_tv, parent, false);
        return new SearchNewsTvHolder(view);
    }

    /**
     * The footer needs no data; it only displays the view_load_all_bottom layout.
     */
    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_load_all_bottom, parent, false);
        return new NewsLoadAllHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View itemView = inflater.inflate(R.layout.item_search_subscribe, parent, false);
        return new SubscribeSearchHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SearchSubscribeObj object = getItem(position);
        SubscribeSearchHolder searchSubscribeHolder = (SubscribeSearchHolder) holder;
        searchSubscribeHolder.fillData(object,keyWord);

        searchSubscribeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,SubscribeDetailActivity.class);
                // Reads the item at click time with the position captured at bind time, and passes
                // its channel id as subId along with source "views".
                intent.putExtra("subId",getItem(position).getChannelid());
                intent.putExtra("source","views");
                context.startActivity(intent);
            }
        });


    }

}
