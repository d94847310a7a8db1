package com.project.module_home.journalist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.module_home.R;
import com.project.module_home.volunteerview.bean.Label;

import java.util.List;

/**
 * The labels a journalist may still pick, as a grid of names. The list must be non-null, since
 * getCount reads its size directly.
 */
public class AllLabelAdapter extends BaseAdapter {

    private Context mContext;
    private List<Label> dataList;

    public AllLabelAdapter(List<Label> dataList, Context context) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvLabel;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pull_usable, parent, false);
            tvLabel = convertView.findViewById(R.id.tv_item_pull_usable);
            convertView.setTag(tvLabel);
        } else {
            tvLabel = (TextView) convertView.getTag();
        }
        tvLabel.setText(dataList.get(position).getLable());
        return convertView;
    }

    /**
     * Only swaps the list; the caller notifies the adapter.
     */
    public void setDataList(List<Label> dataList) {
        this.dataList = dataList;
    }
}
