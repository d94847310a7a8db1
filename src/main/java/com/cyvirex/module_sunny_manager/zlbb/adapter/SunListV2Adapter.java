/*
 * Drives a list of YGLZMsgData on BaseRecyclerAdapter with one header built from
 * SunHeaderV2ViewHolder. The header holder is created lazily on the first addHeader and reused
 * afterwards; addHeader stores the YglzCollectBean, registers the holder's view with the base
 * class and fills it. Item rows are SunItemV2ViewHolder instances that receive this adapter, and
 * updateNum reaches the header through the stored holder.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.yglz.YGLZMsgData;
import com.core.lib_common.ui.widget.RollViewPager;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder.SunHeaderV2ViewHolder;
import com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder.SunItemV2ViewHolder;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzCollectBean;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.AppContextUtils;

import java.util.ArrayList;
import java.util.List;

public class SunListV2Adapter extends BaseRecyclerAdapter<YGLZMsgData> {
    LayoutInflater inflater;
    public int mType = 1;
    SunHeaderV2ViewHolder.SunTypeChangeListener headerListener;
    /**
     * One-shot flag passed to the header's fillData; addHeader clears it right after use, so
     * setRefreshHeader affects only the next fill.
     */
    boolean refreshHeader = false;
    SunHeaderV2ViewHolder headerViewHolder;
    RollViewPager.OnPagerChangeCallback onPagerChangeCallback;
    YglzCollectBean yglzCollectBean;

    public SunListV2Adapter(Context context, SunHeaderV2ViewHolder.SunTypeChangeListener headerListener, RollViewPager.OnPagerChangeCallback onPagerChangeCallback) {
        super(new ArrayList<>());
        inflater = LayoutInflater.from(context);
        this.headerListener = headerListener;
        this.onPagerChangeCallback = onPagerChangeCallback;
    }

    public void addHeader(RecyclerView recyclerView, YglzCollectBean bean) {
        // The RecyclerView serves only as the inflation parent; creation also stores the holder in
        // headerViewHolder, which the following lines rely on.
        if (headerViewHolder == null) {
            onCreateHeaderViewHolder(recyclerView);
        }
        yglzCollectBean = bean;
        super.addHeaderView(headerViewHolder.itemView);
        headerViewHolder.fillData(bean, refreshHeader);
        refreshHeader = false;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.view_sun_politics_item_v2, viewGroup, false);
        return new SunItemV2ViewHolder(view, this);
    }

    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.view_sun_politics_v2, parent, false);
        LinearLayout sun_news_viewpager = view.findViewById(R.id.sun_news_viewpager);
        ViewGroup.LayoutParams layoutParams = sun_news_viewpager.getLayoutParams();
        // The banner is the screen width less 15 dp on each side, at a width-to-height ratio of
        // 1.77. Example: a 1080 px screen where 15 dp is 45 px gives 990 px wide and (int)(990 /
        // 1.77) = 559 px high.
        layoutParams.width = AppContextUtils.getScreenWidth() - AppContextUtils.dp2px(15.0F) * 2;
        layoutParams.height = (int) ((AppContextUtils.getScreenWidth() - AppContextUtils.dp2px(15.0F) * 2) / 1.77);
        sun_news_viewpager.setLayoutParams(layoutParams);
        headerViewHolder = new SunHeaderV2ViewHolder(view, headerListener);
        headerViewHolder.setOnPagerChangeCallback(onPagerChangeCallback);
        return headerViewHolder;
    }

    public void setItems(List<YGLZMsgData> itemList, int type) {
        super.setData(itemList);
        mType = type;
    }

    public void updateNum() {
        // Before the first addHeader there is no header holder, so this does nothing.
        if (headerViewHolder != null) {
            headerViewHolder.updateNum();
        }
    }

    public YglzCollectBean getHeader() {
        return yglzCollectBean;
    }

    public void setRefreshHeader(boolean refreshHeader) {
        this.refreshHeader = refreshHeader;
    }
}
