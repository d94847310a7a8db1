/*
 * Binds the search page header: a horizontal list of hot reporters plus six shortcut labels, each
 * opening a different search screen. The constructor finds the views and sets the list's layout
 * manager. fillData hands the reporter list to SearchHotJournalAdapter and attaches every click
 * listener. Three labels open SearchResultActivity with only a type extra and no keyword. Two open
 * activities directly by class, and one navigates through ARouter to a path string.
 */
package com.project.module_home.homesearch.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.module_home.R;
import com.project.module_home.homesearch.activity.SearchResultActivity;
import com.project.module_home.homesearch.adapter.SearchHotJournalAdapter;
import com.project.module_home.homesearch.bean.HotReporterHeaderData;
import com.project.module_home.journalist.activity.SearchLocalJournalistActivity;
import com.project.module_home.subscribeview.activity.SubscribeSearchActivity;

public class HotReporterHeaderViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private RecyclerView hot_journalist_list;
    private SearchHotJournalAdapter mHotJournalAdapter;

    private TextView search_news_text;
    private TextView search_video_text;
    private TextView search_live_text;
    private TextView search_subscribe_text;
    private TextView search_post_text;
    private TextView search_journal_text;

    public HotReporterHeaderViewHolder(View itemView) {
        super(itemView);
        // The reporter list scrolls horizontally; its layout manager is fixed once here, and
        // fillData only supplies the adapter.
        hot_journalist_list = (RecyclerView) itemView.findViewById(R.id.hot_journalist_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        hot_journalist_list.setLayoutManager(layoutManager);
        context = itemView.getContext();
        search_news_text = itemView.findViewById(R.id.search_news_text);
        search_video_text = itemView.findViewById(R.id.search_video_text);
        search_live_text = itemView.findViewById(R.id.search_live_text);
        search_subscribe_text = itemView.findViewById(R.id.search_subscribe_text);
        search_post_text = itemView.findViewById(R.id.search_post_text);
        search_journal_text = itemView.findViewById(R.id.search_journal_text);
    }

    /**
     * headerData must be non-null. Its getHotReporterList() result goes straight into a new
     * adapter on every call, replacing the previous one.
     */
    public void fillData(HotReporterHeaderData headerData) {
        mHotJournalAdapter = new SearchHotJournalAdapter(context, headerData.getHotReporterList());
        hot_journalist_list.setAdapter(mHotJournalAdapter);
        // The news, video and live shortcuts differ only in the type string ("10", "8", "9") given
        // to SearchResultActivity; none of them passes a keyword.
        search_news_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra("type", "10");
                context.startActivity(intent);
            }
        });
        search_video_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra("type", "8");
                context.startActivity(intent);
            }
        });
        search_live_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra("type", "9");
                context.startActivity(intent);
            }
        });
        // Unlike the "more" link in the channel preview, this opens SubscribeSearchActivity
        // without a keyword extra.
        search_subscribe_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SubscribeSearchActivity.class);
                context.startActivity(intent);
            }
        });
        // Navigation goes by path string rather than class, so ARouter resolves the target
        // activity when the click happens.
        search_post_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/module_intelligence/SearchInfoPostActivity")
                        .navigation();
            }
        });
        // Starts the local reporter search with a fresh Intent that carries no extras.
        search_journal_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SearchLocalJournalistActivity.class));
            }
        });
    }
}
