/*
 * Backs a plain list of reply rows. Each row is inflated once and then reused. Every bind rewrites
 * all four text views from the reply at that position, so a recycled row keeps nothing from its
 * earlier reply.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.bean.MessageDetailBean;

import java.util.List;

/**
 * The departments' replies to a message: department, date, the reply (HTML, images left out) and
 * whether the centre has approved it (approveState "1"), turned it back ("-1") or not yet looked.
 */
public class DeptReplyAdapter extends BaseAdapter {

    private final List<MessageDetailBean.DeptReplyListBean> data;
    private final Context context;

    public DeptReplyAdapter(List<MessageDetailBean.DeptReplyListBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MessageDetailBean.DeptReplyListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zheng_dept_reply, parent, false);
        }
        MessageDetailBean.DeptReplyListBean reply = data.get(position);
        ((TextView) convertView.findViewById(R.id.name_tv)).setText(reply.getDepName());
        ((TextView) convertView.findViewById(R.id.time_tv)).setText(reply.getReplyDate());
        // Every img tag is cut out before the HTML is parsed, and a null reply becomes empty text.
        // For example, "<p>done<img src=a></p>" becomes "<p>done</p>".
        String content = reply.getReplyContent() == null ? "" : reply.getReplyContent().replaceAll("<img[^>]*>", "");
        ((TextView) convertView.findViewById(R.id.content)).setText(Html.fromHtml(content));
        // The string literal comes first, so a null approveState compares unequal and gets the
        // pending label. Only the exact strings "1" and "-1" give the approved and the turned-back
        // labels.
        String state = "1".equals(reply.getApproveState()) ? "审核通过"
                : "-1".equals(reply.getApproveState()) ? "审核未通过" : "待审核";
        ((TextView) convertView.findViewById(R.id.status_tv)).setText(state);
        return convertView;
    }
}
