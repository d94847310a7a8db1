/*
 * Shows a horizontally scrolling list of recommended subscription channels with a "more" button.
 * The constructor sets the horizontal layout manager and the button handler once. Each fillData
 * call builds a new adapter from the News object's subscribe list.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.eventObj.UpdateMainObj;
import com.project.common.obj.News;
import com.project.common.obj.RecommendSubscribe;
import com.project.module_home.R;
import com.project.module_home.headlineview.adapter.SubscribeRecommendListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubscribeRecommendListHolder extends RecyclerView.ViewHolder {

    private Context context;
    private RecyclerView sub_recyclerView;
    private View tv_sub_more;

    private SubscribeRecommendListAdapter mAdapter;

    public SubscribeRecommendListHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        sub_recyclerView = itemView.findViewById(R.id.sub_recyclerView);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        sub_recyclerView.setLayoutManager(lm);
        tv_sub_more = itemView.findViewById(R.id.tv_sub_more);
        tv_sub_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an UpdateMainObj of type 102 on the default EventBus instead of
                // navigating, so whichever subscriber handles type 102 decides what happens.
                EventBus.getDefault().post(new UpdateMainObj().setType(102));
            }
        });
    }


    public void fillData(News news) {
        if (news == null) {
            return;
        }
        List<RecommendSubscribe> recommendSubscribes = news.getSubscribeObjects();
        // A null news or subscribe list returns early and leaves the previous adapter attached.
        if (recommendSubscribes == null) {
            return;
        }
        // The adapter gets its own copy, so later changes to the News object's list do not reach
        // it.
        List<RecommendSubscribe> tempList = new ArrayList<>();
        tempList.addAll(recommendSubscribes);
        mAdapter = new SubscribeRecommendListAdapter(context, tempList);
        sub_recyclerView.setAdapter(mAdapter);

    }

}
