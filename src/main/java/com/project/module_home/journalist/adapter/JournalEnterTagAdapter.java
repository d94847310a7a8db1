/*
 * Shows a list of strings as tag rows in an AdapterView, one TextView per string. getView reuses a
 * recycled row through the ViewHolder kept in its tag, so findViewById runs only when a row is
 * first inflated.
 */
package com.project.module_home.journalist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.module_home.R;

import java.util.List;

/**
 * 自定义适配器
 */

public class JournalEnterTagAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<String> mItemList;

    //构造器 并传递context上下文和数据到Adapter中
    public JournalEnterTagAdapter(Context context, List<String> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemList = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is ever requested for it.
        return mItemList != null ? mItemList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mItemList != null ? mItemList.get(position) : null;
    }


    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_journal_enter__tag, parent, false);
            holder.item_subject_tag_text = (TextView) convertView.findViewById(R.id.item_subject_tag_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads mItemList directly; because getCount returns 0 for a null list, this line is not
        // reached in that case.
        holder.item_subject_tag_text.setText(mItemList.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView item_subject_tag_text;
    }
}
