/*
 * Header row of a live list that shows the live's title and online count.
 */
package com.project.module_home.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.Live;
import com.project.module_home.R;

public class NewsLiveTopHolder extends RecyclerView.ViewHolder {

    TextView live_name;
    TextView live_num;

    public NewsLiveTopHolder(View v) {
        super(v);
        live_name = v.findViewById(R.id.live_name);
        live_num = v.findViewById(R.id.live_num);
    }

    /**
     * A null Live leaves both labels as they were from any earlier bind.
     */
    public void fillData(Live live) {
        if (live!=null){
            live_name.setText(live.getTitle());
            live_num.setText(live.getOnlines());
        }
    }

}
