/*
 * Adapts a list of NewsPagerContentsObj entries to a ListView. It picks one of two row layouts per
 * entry from its isfirst value (0 for a plain row, 1 for a title row) and shows the entry's title
 * in that row's text view. The list is held by reference, so the owner changes it in place and
 * then calls notifyDataSetChanged. For both row kinds, getView inflates a fresh row rather than
 * reusing convertView.
 */
package com.project.module_mine.user.newspaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.module_mine.R;
import com.project.module_mine.user.newspaper.bean.NewsPagerContentsObj;

import java.util.List;

public class NewsPagerContentsAdapter extends BaseAdapter {

    /**
     * Same list object the owning fragment fills; the constructor stores the reference without
     * copying it.
     */
    private List<NewsPagerContentsObj> newsPagerContentsObjs;

    private Context context;

    private LayoutInflater inflater;

    /**
     * These holders keep only the last row built by getView, and each new row replaces them; each
     * row also carries its own holder as its view tag.
     */
    private ViewHolderTitle viewHolderTitle;

    private ViewHolderCommon viewHolderCommon;

    public NewsPagerContentsAdapter(Context context,List<NewsPagerContentsObj> newsPagerContentsObjs) {
        this.context = context;
        this.newsPagerContentsObjs = newsPagerContentsObjs;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        int count=0;
        // An empty list gives 0, so the ListView shows no rows.
        if (newsPagerContentsObjs.size()>0&&newsPagerContentsObjs!=null){
            count = newsPagerContentsObjs.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return newsPagerContentsObjs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // isfirst is a string parsed to an int here, so a value that is not a decimal number
        // throws NumberFormatException.
        int isfirst = Integer.valueOf(newsPagerContentsObjs.get(position).getIsfirst()).intValue();
        switch (isfirst){
            case 0:
                convertView = inflater.inflate(R.layout.newspager_contents_common_adapter_item, null);
                viewHolderCommon = new ViewHolderCommon();
                viewHolderCommon.common_tv=(TextView) convertView.findViewById(R.id.common_item_tv);
                convertView.setTag(viewHolderCommon);
                viewHolderCommon.common_tv.setText(newsPagerContentsObjs.get(position).getTitle());
                break;
            case 1:
                convertView = inflater.inflate(R.layout.newspager_contents_title_adapter_item, null);
                viewHolderTitle = new ViewHolderTitle();
                viewHolderTitle.title_tv=(TextView) convertView.findViewById(R.id.title_item_tv);
                convertView.setTag(viewHolderTitle);
                viewHolderTitle.title_tv.setText(newsPagerContentsObjs.get(position).getTitle());
                break;
        }
        return convertView;
    }

    public class ViewHolderTitle {
        private TextView title_tv;
    }
    public class ViewHolderCommon {
        private TextView common_tv;
    }
}
