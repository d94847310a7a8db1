/*
 * Supplies menu buttons to an AdapterView, each with a name and an image URL taken from
 * WorkMenuObj. It uses the convertView and tag holder pattern to reuse rows. A null list is
 * treated as empty, and Glide loads each button's image into the recycled ImageView.
 */
package com.project.module_mine.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.module_mine.R;
import com.project.module_mine.mine.obj.WorkMenuObj;

import java.util.List;

/**
 * 我的工作 - 更多选项 菜单Adapter
 */
public class WorkMenuAdapter extends BaseAdapter {
    private Context mContext;
    private List<WorkMenuObj> mItemList;

    public WorkMenuAdapter(Context context, List<WorkMenuObj> list) {
        this.mContext = context;
        this.mItemList = list;
    }

    @Override
    public int getCount() {
        if (mItemList != null) {
            return mItemList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mItemList != null) {
            return mItemList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkMenuHolder holder;
        // The empty defaults apply when the list or the entry at this position is null, so the
        // row's text is cleared rather than keeping a recycled row's label.
        String buttonName = "";
        String buttonImg = "";
        // A new row inflates the layout once and caches its two views in the tag; recycled rows
        // reuse those views without calling findViewById.
        if (convertView == null) {
            holder = new WorkMenuHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_work_menu, parent, false);
            holder.mItemWorkMenuImg = convertView.findViewById(R.id.item_work_menu_img);
            holder.mItemWorkMenuText = convertView.findViewById(R.id.item_work_menu_text);
            convertView.setTag(holder);
        } else {
            holder = (WorkMenuHolder) convertView.getTag();
        }

        if (mItemList != null && mItemList.get(position) != null) {
            buttonName = mItemList.get(position).getButtonName();
        }
        if (mItemList != null && mItemList.get(position) != null) {
            buttonImg = mItemList.get(position).getButtonImg();
        }
        holder.mItemWorkMenuText.setText(buttonName);
        // The placeholder icon shows while the image loads, and loading into a recycled view
        // replaces any earlier request for that view.
        Glide.with(mContext).load(buttonImg).placeholder(R.mipmap.icon_workspace_default).into(holder.mItemWorkMenuImg);
        return convertView;
    }


    class WorkMenuHolder {
        public TextView mItemWorkMenuText;
        public ImageView mItemWorkMenuImg;
    }
}
