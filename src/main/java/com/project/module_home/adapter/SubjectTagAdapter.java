/*
 * Turns a list of strings into item_subject_tag rows for a ListView-style widget, reusing recycled
 * views through a holder stored in each view's tag.
 */
package com.project.module_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.module_home.R;

import java.util.List;

public class SubjectTagAdapter extends BaseAdapter {

    private LayoutInflater mInflater;//得到一个LayoutInfalter对象用来导入布局
    private List<String> mItemList;
    public SubjectTagAdapter(Context context, List<String> mItemList){
        mInflater = LayoutInflater.from(context);
        this.mItemList = mItemList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a row.
        return mItemList != null ? mItemList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mItemList != null ? mItemList.get(position): null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated only when nothing is recycled; otherwise the TextView is read
        // back from the tag and no findViewById call is needed.
        if(convertView == null){
            holder=new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_subject_tag, parent,false);
            holder.item_subject_tag_text = convertView.findViewById(R.id.item_subject_tag_text);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // Reads the list directly; the null guard lives in getCount.
        holder.item_subject_tag_text.setText(mItemList.get(position));
        return convertView;
    }

    class ViewHolder{
        TextView item_subject_tag_text;
    }




}
