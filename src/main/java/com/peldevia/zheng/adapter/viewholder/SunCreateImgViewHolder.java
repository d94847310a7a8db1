/*
 * Binds one image-or-video tile in a RecyclerView list and turns taps on it into EventBus events.
 * fillData stores the bean, writes the adapter position into it, and uses the bean's type to
 * choose what to draw. onClick later posts that same stored bean, so a subscriber can tell which
 * item was tapped or deleted. fillData must run before any click is handled, because onClick reads
 * mBean.
 */
package com.peldevia.zheng.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.lib_common.utils.glide.GlideUtils;
import com.core.utils.click.ClickTracker;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzImgBean;
import com.cyvirex.module_sunny_manager.zlbb.event.SunPoliticsEvent;

import org.greenrobot.eventbus.EventBus;

public class SunCreateImgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    RelativeLayout sun_msg_item;
    /**
     * Holds the bean from the last fillData call; onClick posts it, so it is null until the holder
     * is first bound.
     */
    YglzImgBean mBean;
    ImageView sun_item_img;
    ImageView sun_item_video_play;
    TextView sun_create_del;

    public SunCreateImgViewHolder(@NonNull View itemView) {
        super(itemView);
        sun_msg_item = itemView.findViewById(R.id.sun_msg_item);
        sun_item_img = itemView.findViewById(R.id.sun_item_img);
        sun_item_video_play = itemView.findViewById(R.id.sun_item_video_play);
        sun_create_del = itemView.findViewById(R.id.sun_create_del);
        sun_msg_item.setOnClickListener(this);
        sun_create_del.setOnClickListener(this);
    }


    public void fillData(YglzImgBean bean, int position)  {
        this.mBean = bean;
        // Writes the position into the bean so that an event subscriber can find the item in its
        // list.
        bean.setPosition(position);
        // Set back to visible on every bind, because a recycled holder may still be GONE from an
        // earlier resource-id item.
        sun_create_del.setVisibility(View.VISIBLE);
        // Type 1 is drawn as an image; every other type shows a fixed video background with the
        // play icon.
        if(bean.getType()==1) {
            if(!TextUtils.isEmpty(bean.getImgUrl())) {
                // Casts the view's context to Activity; URLs are loaded through the referer-aware
                // loader.
                GlideUtils.showRefererImage((Activity) sun_item_img.getContext(), bean.getImgUrl(), sun_item_img);
            }else if(bean.getResId()>0){
                // A positive resource id with no URL is drawn from resources, and the delete
                // button is hidden for it.
                Glide.with(sun_item_img.getContext()).load(bean.getResId()).into(sun_item_img);
                sun_create_del.setVisibility(View.GONE);
            }
            sun_item_video_play.setVisibility(View.GONE);
        }else{
            Glide.with(sun_item_img.getContext()).load(R.mipmap.yglz_video_bg).into(sun_item_img);
            sun_item_video_play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores a tap that ClickTracker reports as a double click, so one gesture posts at most
        // one event.
        if (ClickTracker.isDoubleClick()){
            return;
        }
        // Posts code 3 for a tap on the tile and code 4 for the delete button, both carrying
        // mBean.
        if(v.getId() == R.id.sun_msg_item){
            EventBus.getDefault().post(new SunPoliticsEvent(3).setParam(mBean));
        }else if(v.getId() == R.id.sun_create_del){
            EventBus.getDefault().post(new SunPoliticsEvent(4).setParam(mBean));
        }
    }
}
