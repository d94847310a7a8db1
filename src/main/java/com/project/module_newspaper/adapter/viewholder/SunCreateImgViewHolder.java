/*
 * Binds one tile of an editable media grid: an image loaded from a URL, an image loaded from a
 * drawable resource with no delete label, or a video placeholder with a play icon. fillData writes
 * the adapter position into the bean. Taps on the tile and on the delete label post
 * SunPoliticsEvent codes 3 and 4 on the default EventBus, each carrying that bean, so subscribers
 * can tell which entry was hit.
 */
package com.project.module_newspaper.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.utils.ClickUtils;
import com.project.module_newspaper.R;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzImgBean;
import com.cyvirex.module_sunny_manager.zlbb.event.SunPoliticsEvent;

import org.greenrobot.eventbus.EventBus;

//创建的图片
public class SunCreateImgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    RelativeLayout sun_msg_item;
    ImageView sun_item_img;
    ImageView sun_item_video_play;
    YglzImgBean mBean;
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

    /**
     * The delete label is made visible again on every bind because an earlier bind of this
     * recycled holder may have hidden it for a resource tile.
     */
    public void fillData(YglzImgBean bean, int position){
        mBean = bean;
        bean.setPosition(position);
        sun_create_del.setVisibility(View.VISIBLE);
        // For type 1 a non-empty URL takes priority over a positive resource id, and with neither
        // no load is started; any other type shows the fixed video background.
        if(mBean.getType()==1){
            if(!TextUtils.isEmpty(bean.getImgUrl())) {//图片
                Glide.with(sun_item_img.getContext())
                        .load(bean.getImgUrl())
                        .into(sun_item_img);
            }else if(bean.getResId()>0){//添加布局
                Glide.with(sun_item_img.getContext())
                        .load(bean.getResId())
                        .into(sun_item_img);
                // Only the resource-id tile hides its delete label.
                sun_create_del.setVisibility(View.GONE);
            }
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
        if (ClickUtils.isFastClick()) return;
        if(v.getId() == R.id.sun_msg_item){
            // Both events carry the bound bean; mBean is still null only if a tap lands before the
            // first fillData.
            EventBus.getDefault().post(new SunPoliticsEvent(3).setParam(mBean));
        }else if(v.getId() == R.id.sun_create_del){
            EventBus.getDefault().post(new SunPoliticsEvent(4).setParam(mBean));
        }
    }
}
