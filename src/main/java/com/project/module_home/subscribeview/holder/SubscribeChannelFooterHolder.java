/*
 * Footer row of the subscribe channel list that either shows an empty-state panel with a subscribe
 * button or a normal footer status text, depending on the flag passed to fillData, which must be
 * called on each bind.
 */
package com.project.module_home.subscribeview.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.R;
import com.project.module_home.subscribeview.activity.SubscribeRankingListActivity;

public class SubscribeChannelFooterHolder extends RecyclerView.ViewHolder {

    TextView tvEmpty;
    Context context;
    LinearLayout emptyLayout;
    TextView btnSub;

    public SubscribeChannelFooterHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        tvEmpty = (TextView) itemView.findViewById(R.id.tv_normal_refresh_footer_all_status);
        emptyLayout = (LinearLayout) itemView.findViewById(R.id.empty_layout);
        btnSub = (TextView) itemView.findViewById(R.id.btn_sub);
    }
    /**
     * Exactly one of the two views is visible: isEmpty true shows emptyLayout and hides tvEmpty,
     * false does the reverse.
     */
    public void fillData(boolean isEmpty) {
        emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        tvEmpty.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // The listener is set again on every bind, so the button opens the ranking list whether or
        // not the panel is currently visible.
        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubscribeRankingListActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
