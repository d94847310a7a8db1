/*
 * Binds the header of the live channel list: a flipping banner of upcoming broadcasts on top and a
 * vertical list of current live items below. The constructor finds the views and gives the inner
 * RecyclerView a vertical LinearLayoutManager. Each fillData then rebuilds the banner from the
 * header data's advance list and installs a new LiveAdapter for the live list.
 */
package com.project.module_video.recommend.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.LiveObj;
import com.project.common.obj.News;
import com.project.module_video.R;
import com.project.module_video.recommend.activity.AdvanceListActivity;
import com.project.module_video.recommend.adapter.LiveAdapter;
import com.project.module_video.recommend.bean.LiveChannelHeaderData;

import java.util.List;

public class LiveChannelHeaderHolder extends RecyclerView.ViewHolder {
    private Context context;

    private List<LiveObj> advanceList;
    private List<LiveObj> liveList;

    private RelativeLayout layout_advance_flipper;
    private ViewFlipper vf_advance;
    private TextView tv_review;

    private RecyclerView rv_live;
    private LiveAdapter liveAdapter;

    public LiveChannelHeaderHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();

        layout_advance_flipper = (RelativeLayout) itemView.findViewById(R.id.layout_advance_flipper);
        vf_advance = (ViewFlipper) itemView.findViewById(R.id.vf_advance);
        rv_live = (RecyclerView) itemView.findViewById(R.id.rv_live);
        tv_review = itemView.findViewById(R.id.tv_review);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(OrientationHelper.VERTICAL);
        rv_live.setLayoutManager(llm);
    }

    public void fillData(LiveChannelHeaderData headerData) {

        // Null header data returns early, leaving the previous banner and list on screen.
        if (headerData == null) {
            return;
        }

        advanceList = headerData.getAdvanceList();
        liveList = headerData.getLiveList();

        //上部分跑马灯预告区
        vf_advance.removeAllViews();
        // Clearing first keeps banner pages from piling up when the holder is rebound. An empty or
        // null advance list hides the whole banner area.
        if (advanceList != null && advanceList.size() > 0) {
            layout_advance_flipper.setVisibility(View.VISIBLE);
            for (int i = 0; i < advanceList.size(); i++) {
                View view = View.inflate(context, R.layout.layout_item_advance, null);

                // Each LiveObj is read through the News type for its title and start time; a
                // missing start time still shows the label with nothing after it.
                News news = advanceList.get(i);

                TextView tv_advance_title = (TextView) view.findViewById(R.id.tv_advance_title);
                TextView tv_advance_time = (TextView) view.findViewById(R.id.tv_advance_time);
                tv_advance_title.setText(news.getConenttitle());
                if (!TextUtils.isEmpty(news.getStart_time())) {
                    tv_advance_time.setText("开播时间 " + news.getStart_time());
                } else {
                    tv_advance_time.setText("开播时间 ");
                }

                vf_advance.addView(view);
            }

            // A single page stays still. With two or more, flipping starts only if it is not
            // already running, so rebinding does not restart it.
            if (advanceList.size() == 1) {
                vf_advance.stopFlipping();
            } else {
                if (!vf_advance.isFlipping()) {
                    vf_advance.startFlipping();
                }
            }

        } else {
            layout_advance_flipper.setVisibility(View.GONE);
        }

        //点击去往预告列表
        layout_advance_flipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, AdvanceListActivity.class));
            }
        });

        //直播列表
        liveAdapter = new LiveAdapter(context, liveList);
        rv_live.setAdapter(liveAdapter);

    }
}
