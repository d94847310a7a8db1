/*
 * Renders the subscription-account block of a search result as a vertical nested list that
 * previews at most three entries, plus a footer row leading to the full list. The constructor
 * finds the views and attaches the vertical layout manager once. parseData is then called per
 * bind: it sets the footer, copies the preview slice into a new ChannelViewListAdapter, and wires
 * the footer text to open SubscribeSearchActivity with the keyword.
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
import com.project.module_home.bean.SearchSubscribeObj;
import com.project.module_home.homesearch.adapter.ChannelViewListAdapter;
import com.project.module_home.subscribeview.activity.SubscribeSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class ChannelViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    private LinearLayout layout_subscriber;

    private RecyclerView info_recyclerview;
    private ChannelViewListAdapter mAdapter;
    public TextView tv_more_subscriber;
    private RelativeLayout rl_more_subscriber;

    public ChannelViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        layout_subscriber = itemView.findViewById(R.id.layout_subscriber);
        info_recyclerview = itemView.findViewById(R.id.info_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        info_recyclerview.setLayoutManager(layoutManager);

        tv_more_subscriber = itemView.findViewById(R.id.tv_more_subscriber);
        rl_more_subscriber = itemView.findViewById(R.id.rl_more_subscriber);

    }

    /**
     * count is displayed exactly as passed and is not derived from channelList, so the footer can
     * announce a total larger than the list given here.
     */
    public void parseData(List<SearchSubscribeObj> channelList, String keyword, String count) {
        List<SearchSubscribeObj> lists = new ArrayList<>();
        // Three or fewer entries all fit in the preview, so the footer is hidden: a list of 3
        // hides it, a list of 4 shows it.
        if (channelList != null && channelList.size() <= 3) {
            rl_more_subscriber.setVisibility(View.GONE);
        } else {
            rl_more_subscriber.setVisibility(View.VISIBLE);
            // Wrapping the count in a font tag lets Html.fromHtml render just the number in a
            // highlight colour inside the sentence.
            String more = "查看全部<font color='#EC191A'>" + count + "</font>个纵览号";
            tv_more_subscriber.setText(Html.fromHtml(more));
        }
        int size = channelList == null ? 0 : channelList.size();
        // Only indexes 0 to 2 are copied, so 7 entries give a preview of 3 and 2 entries give
        // both.
        for (int i = 0; i < size; i++) {
            if (i <= 2) {
                lists.add(channelList.get(i));
            }
        }
        // A new adapter is built on every bind instead of updating the old one, so a recycled
        // holder never shows a previous result's rows.
        mAdapter = new ChannelViewListAdapter(context, lists, keyword);
        info_recyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The click listener is replaced on each bind, so the footer always searches with the
        // keyword of the current bind.
        tv_more_subscriber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SubscribeSearchActivity.class);
                intent.putExtra("keyword", keyword);
                context.startActivity(intent);
            }
        });
    }
}
