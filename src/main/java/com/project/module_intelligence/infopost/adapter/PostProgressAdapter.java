/*
 * Feeds a ListView of progress entries (FollowListObj), recycling row views through the
 * convertView/tag holder pattern. Each row holder receives the whole list plus its position rather
 * than a single item, and setmItemList swaps the list and triggers a redraw. The constructor's
 * context must be an Activity, because it is cast to Activity and the cast fails otherwise.
 */
package com.project.module_intelligence.infopost.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.project.intelligence.R;
import com.project.module_intelligence.infopost.holder.FollowViewHolder;
import com.project.module_intelligence.infopost.obj.FollowListObj;

import java.util.List;

/**
 * description: 进展适配器
 */
public class PostProgressAdapter extends BaseAdapter {

    private Activity mActivity;
    private Context mContext;
    private List<FollowListObj> mItemList;

    public PostProgressAdapter(Context context, List<FollowListObj> mItemList) {
        this.mActivity = (Activity) context;
        this.mContext = context;
        this.mItemList = mItemList;
    }

    @Override
    public int getCount() {
        return mItemList != null ? mItemList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mItemList != null ? mItemList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FollowViewHolder holder;
        // A fresh row is inflated and its FollowViewHolder stored as the view's tag; a recycled
        // convertView reuses that tagged holder instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_post_progress, parent, false);
            holder = new FollowViewHolder(convertView, mActivity, mContext);
            convertView.setTag(holder);
        } else {
            holder = (FollowViewHolder) convertView.getTag();
        }
        holder.setData(mItemList, position);
        // This runs on every bind, for new and recycled rows alike, so the holder's grid is never
        // left focusable.
        holder.gridView.setFocusable(false);
        return convertView;
    }

    public void setmItemList(List<FollowListObj> mItemList) {
        this.mItemList = mItemList;
        notifyDataSetChanged();
    }
}
