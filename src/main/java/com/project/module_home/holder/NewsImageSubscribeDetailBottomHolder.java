/*
 * Footer row under a subscription list whose button opens SubscribeDetailActivity. The activity
 * receives the footer's subscription id and a source extra of "views".
 */
package com.project.module_home.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.CommonFooterData;
import com.project.module_home.R;
import com.project.module_home.subscribeview.activity.SubscribeDetailActivity;

public class NewsImageSubscribeDetailBottomHolder extends RecyclerView.ViewHolder {

    Context context;
    Button button;

    public NewsImageSubscribeDetailBottomHolder(View v) {
        super(v);
        context = v.getContext();
        button = v.findViewById(R.id.btn_scan_more);
    }

    /**
     * Each bind replaces the listener, so a tap always uses the footerData from the most recent
     * call.
     */
    public void fillData(CommonFooterData footerData) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, SubscribeDetailActivity.class)
                        .putExtra("subId", footerData.getSubId())
                        .putExtra("source","views"));
            }
        });

    }

}
