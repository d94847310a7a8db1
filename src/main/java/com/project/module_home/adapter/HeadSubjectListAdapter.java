/*
 * Shows SubjectNewsList entries in the head subject item layout. Binding passes the position and
 * the whole list to HeadSubjectItemHolder, which picks out and draws its own entry.
 */
package com.project.module_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.SubjectNewsList;
import com.project.module_home.R;
import com.project.module_home.holder.HeadSubjectItemHolder;

import java.util.List;

public class HeadSubjectListAdapter extends RecyclerView.Adapter<HeadSubjectItemHolder>{

    private LayoutInflater mInflater;
    private List<SubjectNewsList> mItemList;

    public HeadSubjectListAdapter(Context context, List<SubjectNewsList> mItemList) {
        mInflater = LayoutInflater.from(context);
        this.mItemList = mItemList;
    }

    @Override
    public HeadSubjectItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.item_head_subject_list, parent, false);
        HeadSubjectItemHolder holder = new HeadSubjectItemHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(HeadSubjectItemHolder holder, int position) {
        // The holder receives the full list plus the position and does the lookup itself.
        holder.fillData(position, mItemList);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mItemList != null ? mItemList.size() : 0;
    }

}
