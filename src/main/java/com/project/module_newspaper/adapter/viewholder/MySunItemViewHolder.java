/*
 * Binds one message row: its date, its title and up to three thumbnails in a horizontal nested
 * list. fillData stores the bean, and both click paths read that bean. A tap on the row or on any
 * thumbnail opens the same detail route through ARouter with the message's mhId and msgId. Taps
 * that arrive before the first fillData are ignored.
 */
package com.project.module_newspaper.adapter.viewholder;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.utils.ClickUtils;
import com.project.module_newspaper.R;
import com.project.module_newspaper.adapter.SunImgAdapter;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

import java.util.ArrayList;
import java.util.List;

public class MySunItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SunImgAdapter.OnItemClickListener {

    RelativeLayout sun_msg_item;
    TextView sun_item_title;
    TextView sun_time;
    RecyclerView sun_img_list;
    SunImgAdapter adapter;
    /**
     * Bean from the last fillData call; both click handlers do nothing while it is still null.
     */
    YglzNewestBean mData;

    public MySunItemViewHolder(@NonNull View itemView) {
        super(itemView);
        sun_msg_item = itemView.findViewById(R.id.sun_msg_item);
        sun_item_title = itemView.findViewById(R.id.sun_item_title);
        sun_time = itemView.findViewById(R.id.sun_time);
        sun_img_list = itemView.findViewById(R.id.sun_img_list);

        sun_msg_item.setOnClickListener(this);

        // The thumbnails scroll sideways inside the parent list, so the nested list gets its own
        // horizontal layout manager and one adapter that is reused across binds.
        LinearLayoutManager llm = new LinearLayoutManager(itemView.getContext());
        llm.setOrientation(RecyclerView.HORIZONTAL);
        sun_img_list.setLayoutManager(llm);
        adapter = new SunImgAdapter(itemView.getContext());
        sun_img_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Touches on the thumbnail strip are also forwarded to the row view; returning false
        // leaves the event unconsumed, so the nested list still handles it itself.
        sun_img_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try{
                    itemView.onTouchEvent(event);
                }catch (Exception e){}
                return false;
            }
        });
    }

    public void fillData(YglzNewestBean data){
        mData=data;
        // The early return comes after mData is stored, so clicks keep working even when the time
        // view is absent from the layout.
        if(sun_time==null){return;}
        sun_time.setText(data.getInDate());
        sun_item_title.setText(data.getMsgTitle());
        //图片
        List<String> list = new ArrayList<>();
        if(data.getPictureList()!=null && data.getPictureList().size()>0){
            list.addAll(data.getPictureList());
        }

        if(!TextUtils.isEmpty(data.getVideoThumbnail())){
            list.add(data.getVideoThumbnail());
        }
        if(list.size()>0){
            if(list.size()>3){
                list = list.subList(0, 3);
            }
            adapter.setList(list);
            sun_img_list.setVisibility(View.VISIBLE);
        }else{
            // With no pictures and no video thumbnail the strip is hidden, and the adapter's list
            // is not updated in this branch.
            sun_img_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) return;
        if(v.getId() == R.id.sun_msg_item){
            if(mData==null){return;}
            toDetail();
        }
    }

    @Override
    public void itemClick() {//图片点击
        if (ClickUtils.isFastClick()) return;
        if(mData==null){return;}
        toDetail();
    }

    /**
     * Passes this row's mhId and msgId with a fixed type of 2; it needs mData to be non-null,
     * which both callers check first.
     */
    private void toDetail(){
        ARouter.getInstance()
                .build("/module_sun/SunDetailInfoActivity")
                .withString("mhId", mData.getMhId())
                .withString("msgId", mData.getMsgId())
                .withInt("type", 2)
                .navigation();
    }
}
