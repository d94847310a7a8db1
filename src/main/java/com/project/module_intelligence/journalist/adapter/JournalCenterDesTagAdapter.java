/*
 * A ListView-style adapter that shows each string in its list as a tag text view inflated from
 * item_journal_tag. getView reuses recycled views by keeping a ViewHolder in the view's tag, so
 * findViewById runs only when a view is first inflated.
 */
package com.project.module_intelligence.journalist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.intelligence.R;

import java.util.List;

public class JournalCenterDesTagAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<String> mItemList;

    public JournalCenterDesTagAdapter(Context context, List<String> mItemList) {
        mInflater = LayoutInflater.from(context);
        this.mItemList = mItemList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for rows it would read from a
        // null list.
        return mItemList != null ? mItemList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mItemList != null ? mItemList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id follows the slot rather than the tag when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_journal_tag, parent, false);
            holder.item_subject_tag_text = convertView.findViewById(R.id.item_subject_tag_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.item_subject_tag_text.setText(mItemList.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView item_subject_tag_text;
    }
}
