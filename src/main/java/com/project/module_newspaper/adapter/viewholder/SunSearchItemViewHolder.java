/*
 * Binds a message bean into a compact search-result row that shows only its title and in-date, and
 * opens the same detail route as the full list row when tapped. fillData stores the bean that
 * onClick reads, so a tap before the first bind does nothing.
 */
package com.project.module_newspaper.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.utils.ClickUtils;
import com.project.module_newspaper.R;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

public class SunSearchItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    RelativeLayout sun_msg_item;
    TextView sun_item_title;
    TextView sun_time;

    YglzNewestBean mData;

    public SunSearchItemViewHolder(@NonNull View itemView) {
        super(itemView);
        sun_msg_item = itemView.findViewById(R.id.sun_msg_item);
        sun_item_title = itemView.findViewById(R.id.sun_item_title);
        sun_time = itemView.findViewById(R.id.sun_time);
        sun_msg_item.setOnClickListener(this);
    }

    public void fillData(YglzNewestBean bean) {
        mData = bean;
        // Uses getInDate as given, unlike the full list row, which formats the audit date or shows
        // getTime.
        sun_time.setText(bean.getInDate());
        sun_item_title.setText(bean.getMsgTitle());
    }


    @Override
    public void onClick(View view) {
        // Fast repeat taps are ignored; the route then gets the bound mhId and msgId and type 1,
        // matching the list row's toDetail.
        if (ClickUtils.isFastClick()){
            return;
        }
        if (view.getId() == R.id.sun_msg_item) {
            if(mData == null){
                return;
            }
            ARouter.getInstance().build("/module_sun/SunDetailInfoActivity")
                    .withString("mhId", mData.getMhId())
                    .withString("msgId", mData.getMsgId())
                    .withInt("type", 1)
                    .navigation();
        }
    }
}
