/*
 * Lists a message's process steps in a plain adapter, one row per MessageLogBean, in the order of
 * the list it was given.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.bean.MessageDetailBean;

import java.util.List;

/** The steps a message went through, oldest first: date, department and what was done. */
public class MessageLogAdapter extends BaseAdapter {

    /**
     * Held as given, not copied; getCount calls size on it, so it must not be null.
     */
    private final List<MessageDetailBean.MessageLogBean> data;
    private final Context context;

    public MessageLogAdapter(List<MessageDetailBean.MessageLogBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MessageDetailBean.MessageLogBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; its three texts are all overwritten below, so nothing
        // from the previous entry stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zheng_message_log, parent, false);
        }
        MessageDetailBean.MessageLogBean log = data.get(position);
        ((TextView) convertView.findViewById(R.id.time_tv)).setText(log.getInDate());
        ((TextView) convertView.findViewById(R.id.name_tv)).setText(log.getDepName());
        ((TextView) convertView.findViewById(R.id.content)).setText(log.getContent());
        return convertView;
    }
}
