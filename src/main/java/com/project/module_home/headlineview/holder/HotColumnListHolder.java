/*
 * Shows a horizontal strip of hot columns, with two ways to open the full column list. The
 * constructor sets up a horizontal LinearLayoutManager once. fillData then builds a fresh
 * HotColumnListAdapter from the News item's column list on every bind. The "all columns" button
 * and the sticky layout's start callback both route to AllColumnsActivity.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.obj.ColumnInfoList;
import com.project.common.obj.News;
import com.project.common.view.stickyLayout.DZStickyNavLayouts;
import com.project.common.view.stickyLayout.HorizontalRecyclerView;
import com.project.module_home.R;
import com.project.module_home.headlineview.adapter.HotColumnListAdapter;

import java.util.List;

public class HotColumnListHolder extends RecyclerView.ViewHolder {
    private Context context;
    private TextView all_column_btn;
    private HorizontalRecyclerView hot_column_recyclerView;
    private HotColumnListAdapter mAdapter;
    private DZStickyNavLayouts homeLayout;

    public HotColumnListHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        homeLayout= itemView.findViewById(R.id.head_home_layout);
        all_column_btn = itemView.findViewById(R.id.all_column_btn);
        hot_column_recyclerView = itemView.findViewById(R.id.hot_column_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hot_column_recyclerView.setLayoutManager(linearLayoutManager);

    }


    /**
     * A null column list returns early, leaving the previous adapter and listeners in place.
     */
    public void fillData(News news) {
        List<ColumnInfoList> data = news.getColumnInfoList();
        if (data == null) {
            return;
        }
        // A new adapter is created on each bind rather than updating the old one.
        mAdapter= new HotColumnListAdapter(context, data);
        hot_column_recyclerView.setAdapter(mAdapter);
        all_column_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(context!=null){
                    ARouter.getInstance().build("/module_home/AllColumnsActivity").navigation();
                }
            }
        });

        // The sticky layout fires this callback itself, giving a second route to the same screen
        // besides the button.
        homeLayout.setOnStartActivity(new DZStickyNavLayouts.OnStartActivityListener() {
            @Override
            public void onStart() {
                if(context!=null){
                    ARouter.getInstance().build("/module_home/AllColumnsActivity").navigation();
                }
            }
        });

    }
}
