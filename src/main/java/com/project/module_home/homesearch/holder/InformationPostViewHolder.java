/*
 * Renders the information-post block of a search result as a vertical nested list capped at three
 * posts, with a footer that opens the full post results. The constructor binds the views and
 * installs the inner layout manager once. Each parseData call sets footer visibility, fills a new
 * InformationPostViewListAdapter with the first three posts, and points the footer click at
 * SearchResultActivity with the keyword and a type extra.
 */
package com.project.module_home.homesearch.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.R;
import com.project.module_home.homesearch.activity.SearchResultActivity;
import com.project.module_home.homesearch.adapter.InformationPostViewListAdapter;
import com.project.module_home.homesearch.bean.InformationPostSearchObj;

import java.util.ArrayList;
import java.util.List;

public class InformationPostViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    private RecyclerView info_recyclerview;
    private InformationPostViewListAdapter mAdapter;
    public TextView tv_more_informationpost;
    private RelativeLayout rl_more_informationpost;

    public InformationPostViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        info_recyclerview = itemView.findViewById(R.id.info_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        info_recyclerview.setLayoutManager(layoutManager);

        tv_more_informationpost = itemView.findViewById(R.id.tv_more_informationpost);
        rl_more_informationpost = itemView.findViewById(R.id.rl_more_informationpost);

    }

    /**
     * Unlike the channel and column holders, no total count is passed in, so the footer keeps
     * whatever text its layout gives it.
     */
    public void parseData(List<InformationPostSearchObj> informationPostList, String keyword) {
        List<InformationPostSearchObj> lists = new ArrayList<>();
        // A null list is treated like a short one here: the footer stays hidden, and size becomes
        // 0 below, so the adapter gets an empty list.
        if (informationPostList == null || informationPostList.size() <= 3) {
            rl_more_informationpost.setVisibility(View.GONE);
        } else {
            rl_more_informationpost.setVisibility(View.VISIBLE);
        }
        int size = informationPostList == null ? 0 : informationPostList.size();
        // Indexes past 2 are skipped, so 10 posts give a preview of 3, while 0 posts leave the
        // adapter empty.
        for (int i = 0; i < size; i++) {
            if (i <= 2) {
                lists.add(informationPostList.get(i));
            }
        }
        mAdapter = new InformationPostViewListAdapter(context, lists, keyword);
        info_recyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        tv_more_informationpost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra("keyword", keyword);
                // "7" is the type value sent for this block, while ColumnViewHolder sends "6" to
                // the same activity.
                intent.putExtra("type", "7");
                context.startActivity(intent);
            }
        });
    }
}
