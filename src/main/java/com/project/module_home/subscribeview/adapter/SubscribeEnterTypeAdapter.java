/*
 * Supplies the rows of a dropdown of SubscribeTypeBean entries. Each row is an inflated
 * spinner_item_layout whose label shows the entry's type_name, and every row but the last has a
 * divider line under it. The list is kept as given and read on each call, so changes to it appear
 * once the adapter is told to redraw.
 */
package com.project.module_home.subscribeview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.module_home.R;
import com.project.module_home.subscribeview.obj.SubscribeTypeBean;

import java.util.List;

/**
 * The rows of the account-type popups on the application form: one type name each.
 */
public class SubscribeEnterTypeAdapter extends BaseAdapter {

    private final Context context;
    private final List<SubscribeTypeBean> list;

    public SubscribeEnterTypeAdapter(Context context, List<SubscribeTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public SubscribeTypeBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.spinner_item_layout, null);
        }
        TextView label = convertView.findViewById(R.id.spinner_item_label);
        label.setText(getItem(position).getType_name());
        // With three entries, position 2 equals the count minus one, so only that row hides its
        // divider.
        convertView.findViewById(R.id.spinner_item_line).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
