/*
 * Renders the column block of a search result as a vertical nested list of at most three columns,
 * with a footer row that opens the full column results. The constructor binds the views and sets
 * up the inner layout manager once. Each parseData call decides footer visibility, fills a fresh
 * ColumnViewListAdapter with the first three columns, and rebinds the footer click to start
 * SearchResultActivity with the keyword and a type extra.
 */
package com.project.module_home.homesearch.holder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.R;
import com.project.module_home.homesearch.activity.SearchResultActivity;
import com.project.module_home.homesearch.adapter.ColumnViewListAdapter;
import com.project.module_home.homesearch.bean.ColumnlistInSearchObj;

import java.util.ArrayList;
import java.util.List;

public class ColumnViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    private RecyclerView info_recyclerview;
    private ColumnViewListAdapter mAdapter;
    public TextView tv_more_column;
    private RelativeLayout rl_more_column;

    public ColumnViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        info_recyclerview = itemView.findViewById(R.id.info_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        info_recyclerview.setLayoutManager(layoutManager);

        tv_more_column = itemView.findViewById(R.id.tv_more_column);
        rl_more_column = itemView.findViewById(R.id.rl_more_column);

    }

    /**
     * keyword feeds both the adapter and the footer's Intent; count is only shown in the footer
     * text and never checked against columnList.
     */
    public void parseData(List<ColumnlistInSearchObj> columnList, String keyword, String count) {
        List<ColumnlistInSearchObj> lists = new ArrayList<>();
        // Lists of up to 3 columns need no "view all" row, so the footer is hidden; from the
        // fourth column on, it is shown.
        if (columnList != null && columnList.size() <= 3) {
            rl_more_column.setVisibility(View.GONE);
        } else {
            rl_more_column.setVisibility(View.VISIBLE);
            // Html.fromHtml turns the font tag into coloured text around the count, so the number
            // stands out from the rest of the label.
            String more = "查看全部<font color='#EC191A'>" + count + "</font>个栏目";
            tv_more_column.setText(Html.fromHtml(more));
        }
        int size = columnList != null ? columnList.size() : 0;
        // The loop keeps only positions 0, 1 and 2; with 5 columns the adapter gets 3, with 1
        // column it gets 1.
        for (int i = 0; i < size; i++) {
            if (i <= 2) {
                lists.add(columnList.get(i));
            }
        }
        mAdapter = new ColumnViewListAdapter(context, lists, keyword);
        info_recyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        tv_more_column.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra("keyword", keyword);
                // The type extra is "6" here, while InformationPostViewHolder sends "7" to the
                // same activity, so this value picks which result kind SearchResultActivity
                // receives.
                intent.putExtra("type", "6");
                context.startActivity(intent);
            }
        });
    }
}
