/*
 * Binds a YglzNewestBean to a row holding a title, a date and a horizontal strip of preview images
 * served by SunImgAdapter. fillData stores the bean that both tap paths later read: onClick for
 * the row, and itemClick, the SunImgAdapter callback, for the images. Each path drops taps that
 * ClickTracker reports as double clicks and does nothing before the first bind. It then calls
 * toDetail to open the detail route with the message ids.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.utils.nav.Nav;
import com.core.utils.click.ClickTracker;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunImgAdapter;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Row for one message: its title, its date, and up to three preview images. A tap on the row or on
 * any image opens the same detail screen.
 */
public class MySunItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SunImgAdapter.OnItemClickListener {
    YglzNewestBean mData;

    RelativeLayout sun_msg_item;
    TextView sun_item_title;
    TextView sun_time;
    RecyclerView sun_img_list;

    SunImgAdapter adapter;

    public MySunItemViewHolder(@NonNull View itemView) {
        super(itemView);
        sun_msg_item = itemView.findViewById(R.id.sun_msg_item);
        sun_item_title = itemView.findViewById(R.id.sun_item_title);
        sun_time = itemView.findViewById(R.id.sun_time);
        sun_img_list = itemView.findViewById(R.id.sun_img_list);

        sun_msg_item.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        sun_img_list.setLayoutManager(manager);
        adapter = new SunImgAdapter(itemView.getContext());
        sun_img_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // forward touches on the image strip to the item itself
        sun_img_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    itemView.onTouchEvent(event);
                } catch (Exception e) {

                }
                // Returning false leaves the event to the image strip too, so the strip can still
                // scroll while the row receives the same touch. Any exception thrown by the row's
                // handler is swallowed.
                return false;
            }
        });
    }

    /**
     * Requires mData to be set; both callers check for that first. The type extra is fixed at 2
     * for every row.
     */
    private void toDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("msgId", mData.getMsgId());
        bundle.putString("mhId", mData.getMhId());
        bundle.putInt("type", 2);
        Nav.with(itemView.getContext()).setExtras(bundle).toPath("/zlbb/message/detail");
    }

    /**
     * The bean is stored before the view check, so taps still work when the layout has no sun_time
     * view and nothing else gets bound.
     */
    public void fillData(YglzNewestBean data) {
        this.mData = data;
        if (null == sun_time) {
            return;
        }
        sun_time.setText(data.getInDate());
        sun_item_title.setText(data.getMsgTitle());

        List<String> imgList = new ArrayList<>();
        if (null != data.getPictureList() && data.getPictureList().size() > 0) {
            imgList.addAll(data.getPictureList());
        }

        if (!TextUtils.isEmpty(data.getVideoThumbnail())) {
            imgList.add(data.getVideoThumbnail());
        }

        // Pictures come first and the video thumbnail last, capped at three. With two pictures and
        // a thumbnail all three show, but with three pictures the thumbnail is cut off. With no
        // images the strip is hidden.
        if (imgList.size() > 0) {
            List<String> imgs = imgList;
            if (imgList.size() > 3) {
                imgs = imgList.subList(0, 3);
            }
            adapter.setList(imgs);
            sun_img_list.setVisibility(View.VISIBLE);
        } else {
            sun_img_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void itemClick() {
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        if (null == mData) {
            return;
        }
        toDetail();
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.sun_msg_item) {
            if (null == mData) {
                return;
            }
            toDetail();
        }
    }
}
