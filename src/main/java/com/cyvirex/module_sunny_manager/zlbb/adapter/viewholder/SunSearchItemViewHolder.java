/*
 * Binds one YGLZMsgData message to a row with its title and date. A tap on the row container opens
 * the "/zlbb/message/detail" route, passing msgId, mhId and a fixed type in a Bundle. The holder
 * itself is the click listener and reads mData, which fillData sets.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.yglz.YGLZMsgData;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.click.ClickTracker;
import com.cyvirex.module_sunny_manager.R;

public class SunSearchItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    //整个item视图
    RelativeLayout sun_msg_item;

    //标题
    TextView sun_item_title;

    TextView sun_time;


    YGLZMsgData mData;


    public SunSearchItemViewHolder(@NonNull View itemView) {
        super(itemView);
        sun_msg_item = itemView.findViewById(R.id.sun_msg_item);
        sun_item_title = itemView.findViewById(R.id.sun_item_title);
        sun_time = itemView.findViewById(R.id.sun_time);

        // The listener sits on the sun_msg_item container, not on itemView, so the id check in
        // onClick matches it.
        sun_msg_item.setOnClickListener(this);
    }

    public void fillData(YGLZMsgData msgData){
        this.mData = msgData;
        // inDate is shown exactly as the bean holds it, with no formatting.
        sun_time.setText(mData.getInDate());
        sun_item_title.setText(mData.getMsgTitle());

    }

    @Override
    public void onClick(View v) {

        if (ClickTracker.isDoubleClick()) {
            return;
        }
        if (  v.getId() == R.id.sun_msg_item ) {
            if (mData == null) {
                return;
            }
            // The bundle keys "msgId", "mhId" and "type" must match what the detail route reads.
            // Renaming any of them breaks that handoff.
            Bundle bundle = new Bundle();
            bundle.putString("msgId",mData.getMsgId());
            bundle.putString("mhId",mData.getMhId());
            // Every row of this holder sends type 1.
            bundle.putInt("type",1);

            Nav.with(itemView.getContext())
                    .setExtras(bundle)
                    .toPath("/zlbb/message/detail");
        }
    }
}
