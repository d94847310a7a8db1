/*
 * Renders the news section of a combined search result: a nested vertical list of at most three
 * matches, plus a "more" row that opens the full news results. Each parseData call copies the
 * first three items into a new list and installs a new NewsViewListAdapter over that list.
 */
package com.project.module_home.homesearch.holder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;
import com.project.module_home.homesearch.activity.SearchResultActivity;
import com.project.module_home.homesearch.adapter.NewsViewListAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private NewsViewListAdapter mAdapter;
    private RecyclerView info_recyclerview;
    private LinearLayout layout_subscriber;
    public TextView tv_more_news;
    private RelativeLayout rl_more_news;

    public NewsViewHolder(View view) {
        super(view);
        context = view.getContext();
        info_recyclerview = view.findViewById(R.id.info_recyclerView);
        // The layout manager is set once here, and parseData only swaps adapters.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        info_recyclerview.setLayoutManager(linearLayoutManager);
        tv_more_news = view.findViewById(R.id.tv_more_news);
        rl_more_news = view.findViewById(R.id.rl_more_news);
    }

    public void parseData(List<SearchNewsObj> list, String keyWord, String allNum) {
        List<SearchNewsObj> listConsults = new ArrayList<>();
        // The more row is shown only when there are more than three items: 3 items hide it, 4 or
        // more show it. A null list is treated as empty.
        if (list == null || list.size() <= 3) {
            rl_more_news.setVisibility(View.GONE);
        } else {
            rl_more_news.setVisibility(View.VISIBLE);
            tv_more_news.setText(Html.fromHtml("查看全部资讯"));
        }
        // Copies indices 0 to 2 only. For 5 items the loop adds items 0, 1 and 2, then breaks at i
        // = 3.
        for (int i = 0, length = list == null ? 0 : list.size(); i < length; i++) {
            if (i > 2) {
                break;
            }
            listConsults.add(list.get(i));
        }
        mAdapter = new NewsViewListAdapter(context, listConsults, keyWord);
        info_recyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The click opens SearchResultActivity with the extras keyword and type, where type is
        // "1". The listener is replaced on every parseData call, so it uses the latest keyWord.
        tv_more_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra("keyword", keyWord);
                intent.putExtra("type", "1");
                context.startActivity(intent);
            }
        });
    }
}
