/*
 * Shows county rows in a RecyclerView list in which one entry, the one with a non-null message
 * list, acts as a dropdown row that follows the selected county. getItemViewType gives that entry
 * type 1, which gets the select layout, and every other entry type 2. Tapping an item makes it the
 * only checked entry, moves the dropdown row directly below it with its counts zeroed, and reports
 * the county through itemClick. updateMsg later writes the dropdown row's counts, and its save
 * button calls sendClick.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.ClickTrackerUtils;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;
import com.core.lib_common.bean.yglz.YGLZCityData;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder.SunDeptCountyItemViewHolder;
import com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder.SunDeptCountySelectViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 县市适配器
 */
public class SunDeptCountyAdapter extends RecyclerView.Adapter {
    /**
     * Backing list used by binding, type lookup and the reordering in the click handler; getmList
     * hands out this same instance.
     */
    List<YGLZCityData> mList = new ArrayList<>();
    Context context;
    SunDeptCountyAdapter.OnItemClickListener onItemClickListener;

    public SunDeptCountyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        YGLZCityData data = mList.get(position);

        if (holder instanceof SunDeptCountySelectViewHolder) {
            SunDeptCountySelectViewHolder countySelectViewHolder = (SunDeptCountySelectViewHolder) holder;
            countySelectViewHolder.fillData(data);
            countySelectViewHolder.sun_dept_county_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().sendClick();
                    }
                }
            });
        } else {
            SunDeptCountyItemViewHolder countyItemViewHolder = (SunDeptCountyItemViewHolder) holder;
            countyItemViewHolder.fillData(data);
            countyItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps reported as double clicks are dropped before any list change.
                    if (ClickTrackerUtils.isDoubleClick()){
                        return;
                    }
                    // Tapping the county that is already checked changes nothing.
                    if (Boolean.TRUE.equals(mList.get(position).isCheck())){
                        return;
                    }
                    for (int i=0;i<mList.size();i++){
                        mList.get(i).setCheck(i == position);
                    }
                    //下拉框置顶，先删除下拉框
                    YGLZCityData data = null;
                    // Only the first entry with a non-null message list is taken as the dropdown
                    // row.
                    for (int i=0;i<mList.size();i++){
                        if (mList.get(i).getMessageList() != null){
                            data = mList.remove(i);
                            break;
                        }
                    }
                    //在所选位置下面添加下拉框效果
                    if (data != null){
                        // The checked entry is found by its flag, not by position, because
                        // removing the dropdown row can shift later indexes. Example: [A, B
                        // checked, D dropdown, C], tap C at index 3: removing D gives [A, B, C],
                        // so C is at index 2 and D goes back in at index 3.
                        for (int i=0;i<mList.size();i++){
                            YGLZCityData dataCheck = mList.get(i);
                            if (Boolean.TRUE.equals(dataCheck.isCheck())){
                                // Zeroing both counts drops the previous county's values;
                                // updateMsg is the method here that sets them again.
                                data.setMessageList(0);
                                data.setReplyList(0);
                                mList.add(i+1,data);
                                if (getOnItemClickListener() != null) {
                                    getOnItemClickListener().itemClick(dataCheck);
                                }
                                break;
                            }
                        }
                    }
                    // Runs even when no dropdown row was found, so the new check state is redrawn;
                    // itemClick fires only when the row was moved.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sun_dept_county_select, parent, false);
            return new SunDeptCountySelectViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sun_dept_county_item, parent, false);
            return new SunDeptCountyItemViewHolder(view);
        }
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen; a null list throws from addAll.
     */
    public void setList(List<YGLZCityData> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Writes the message and reply values into the first entry with a non-null message list and
     * refreshes only that row; with no such entry nothing happens.
     */
    public void updateMsg(SunCityBean sunCityBean) {
        for (int i=0;i<mList.size();i++){
            YGLZCityData data = mList.get(i);
            if (data.getMessageList() != null){
                data.setMessageList(sunCityBean.getMessageList());
                data.setReplyList(sunCityBean.getReplyList());
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        YGLZCityData item = mList.get(position);
        return item.getMessageList() != null ? 1 : 2;
    }

    public interface OnItemClickListener {
        void sendClick();

        void itemClick(YGLZCityData data);
    }

    public SunDeptCountyAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Returns the live backing list, not a copy; edits made through it skip the notify calls.
     */
    public List<YGLZCityData> getmList() {
        return mList;
    }

    public void setOnItemClickListener(SunDeptCountyAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
