/*
 * Renders the reporter section of search results: up to three matching journalists in a nested
 * vertical list, and a "more" row that shows the total count and routes to the full list through
 * ARouter. parseData turns a null list into an empty one, takes the first three entries and
 * installs a new ReporterViewListAdapter on each call.
 */
package com.project.module_home.homesearch.holder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.obj.JournalistObj;
import com.project.module_home.R;
import com.project.module_home.homesearch.adapter.ReporterViewListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReporterViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private ReporterViewListAdapter mAdapter;
    private LinearLayout layout_reporter;

    private RecyclerView info_recyclerview;
    public TextView tv_more_reporter;
    private RelativeLayout rl_more_reporter;

    public ReporterViewHolder(View view) {
        super(view);
        context = view.getContext();
        layout_reporter = view.findViewById(R.id.layout_reporter);
        info_recyclerview = view.findViewById(R.id.info_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        info_recyclerview.setLayoutManager(linearLayoutManager);
        tv_more_reporter = view.findViewById(R.id.tv_more_reporter);
        rl_more_reporter = view.findViewById(R.id.rl_more_reporter);
    }

    public void parseData(List<JournalistObj> list, String keyWord, String allNum) {
        List<JournalistObj> listConsults = new ArrayList<>();
        // Replacing null with an empty list lets the size check and the loop below run without
        // null tests. An empty list hides the more row.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list != null && list.size() <= 3) {
            rl_more_reporter.setVisibility(View.GONE);
        } else {
            rl_more_reporter.setVisibility(View.VISIBLE);
            // allNum is inserted as given inside a font color tag, so with allNum "12" the number
            // 12 appears in that color. Html.fromHtml turns the markup into styled text.
            String txt = "查看全部<font color='#EC191A'>" + allNum + "</font>位大咖";
            tv_more_reporter.setText(Html.fromHtml(txt));
        }
        // Takes at most the first three journalists: 7 entries give indices 0, 1 and 2.
        for (int i = 0, length = list.size(); i < length; i++) {
            if (i > 2) {
                break;
            }
            listConsults.add(list.get(i));
        }
        mAdapter = new ReporterViewListAdapter(context, listConsults, keyWord);
        info_recyclerview.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();

        tv_more_reporter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates by route path, passing type as the int 1 and the search keyword as
                // fromSearch. The target screen must read these keys with these types.
                ARouter.getInstance().build("/module_intelligence/SearchBigShotActivity")
                        .withInt("type", 1)
                        .withString("fromSearch", keyWord)
                        .navigation();
            }
        });
    }
}
