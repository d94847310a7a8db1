/*
 * Shows one image or video tile from a YglzImgBean and reports taps by posting a SunPoliticsEvent
 * on the default EventBus. fillData writes the given position into the bean, so the bean carried
 * by the event tells subscribers which tile was tapped.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.lib_common.utils.glide.GlideUtils;
import com.core.utils.click.ClickTracker;
import com.cyvirex.module_sunny_manager.R;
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

    /**
     * Type 1 loads the image URL through GlideUtils.showRefererImage, which needs the view's
     * context to be an Activity or the cast throws. Any other type shows a fixed video background
     * with the play icon visible.
     */
    public void fillData(YglzImgBean data, int position) {
        this.mBean = data;
        data.setPosition(position);

        if (data.getType() == 1) {
            GlideUtils.showRefererImage((Activity) sun_item_img.getContext(), data.getImgUrl(), sun_item_img);
            sun_item_video_play.setVisibility(View.GONE);
        } else {
            Glide.with(sun_item_img.getContext()).load(R.mipmap.yglz_video_bg).into(sun_item_img);
            sun_item_video_play.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Taps that ClickTracker reports as double clicks are dropped. The event is built with code 1
     * and the last bound bean.
     */
    @Override
    public void onClick(View v) {
        if (ClickTracker.isDoubleClick()) {
            return;
        }

        if (v.getId() == R.id.sun_msg_item) {
            EventBus.getDefault().post(new SunPoliticsEvent(1).setParam(mBean));
        }
    }
}
