/*
 * Binds one read-only media tile: an image loaded from a URL, or a fixed video background with a
 * play icon, and no delete control. fillData stores the bean and writes the adapter position into
 * it. A tap posts SunPoliticsEvent code 1 with that bean on the default EventBus.
 */
package com.project.module_newspaper.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.utils.ClickUtils;
import com.project.module_newspaper.R;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzImgBean;
import com.cyvirex.module_sunny_manager.zlbb.event.SunPoliticsEvent;

import org.greenrobot.eventbus.EventBus;

public class SunDetailImgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    RelativeLayout sun_msg_item;
    ImageView sun_item_img;
    ImageView sun_item_video_play;
    YglzImgBean mBean;
    public SunDetailImgViewHolder(@NonNull View itemView) {
        super(itemView);
        sun_msg_item = itemView.findViewById(R.id.sun_msg_item);
        sun_item_img = itemView.findViewById(R.id.sun_item_img);
        sun_item_video_play = itemView.findViewById(R.id.sun_item_video_play);
        sun_msg_item.setOnClickListener(this);
    }

    public void fillData(YglzImgBean bean, int position){
        mBean = bean;
        bean.setPosition(position);
        // Type 1 loads the bean's image URL and hides the play icon; every other type shows the
        // fixed video background and the play icon.
        if(mBean.getType()==1){
            Glide.with(sun_item_img.getContext())
                    .load(bean.getImgUrl())
                    .into(sun_item_img);
            sun_item_video_play.setVisibility(View.GONE);
        }else{
            Glide.with(sun_item_img.getContext())
                    .load(R.mipmap.yglz_video_bg)
                    .into(sun_item_img);
            sun_item_video_play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils.isFastClick() flags are dropped before any event is posted.
        if (ClickUtils.isFastClick()) return;
        if(v.getId() == R.id.sun_msg_item){
            EventBus.getDefault().post(new SunPoliticsEvent(1).setParam(mBean));
        }
    }
}
