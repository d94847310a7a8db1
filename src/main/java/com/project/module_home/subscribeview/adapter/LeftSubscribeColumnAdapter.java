/*
 * Shows channel type names as a list with one selected row highlighted. getView reuses each row's
 * ViewHolder, kept as the view tag, and styles the row by comparing its position with selectPos.
 * The selected row gets a white background, a visible marker image and bold text. Every other row
 * gets a gray background, a hidden marker and normal text. setSelectPos only stores the index, so
 * the caller has to request a redraw before the new highlight shows.
 */
package com.project.module_home.subscribeview.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.module_home.R;
import com.project.module_home.subscribeview.obj.SubscribeChannelBean;

import java.util.List;

public class LeftSubscribeColumnAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<SubscribeChannelBean> dataList;
    /**
     * Starts at 0, so the first row is highlighted until set. It is never checked against the list
     * size, and an out-of-range value leaves every row unhighlighted.
     */
    private int selectPos = 0;

    public LeftSubscribeColumnAdapter(Context context, List<SubscribeChannelBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are never reached with a null list
        // through normal adapter use.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated with a null parent, so the root layout's XML layout parameters
            // are not applied.
            convertView = inflater.inflate(R.layout.item_subscribe_left, null);
            holder = new ViewHolder();
            holder.item_main_left_type = (TextView) convertView.findViewById(R.id.item_main_left_type);
            holder.rl_main_left_type = (RelativeLayout) convertView.findViewById(R.id.rl_main_left_type);
            holder.iv_main_left_type = (ImageView) convertView.findViewById(R.id.iv_main_left_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set all three properties because a recycled row still carries the styling
        // of whatever row it showed before.
        if (position == selectPos) {
            holder.rl_main_left_type.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.iv_main_left_type.setVisibility(View.VISIBLE);
            holder.item_main_left_type.setTypeface(Typeface.SERIF, Typeface.BOLD);
        } else {
            holder.rl_main_left_type.setBackgroundColor(context.getResources().getColor(R.color.channel_gray_tv));
            holder.iv_main_left_type.setVisibility(View.INVISIBLE);
            holder.item_main_left_type.setTypeface(Typeface.SERIF, Typeface.NORMAL);
        }

        SubscribeChannelBean bean = dataList.get(position);
        holder.item_main_left_type.setText(bean.getType_name());

        return convertView;
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Only stores the index; no notifyDataSetChanged is called here.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    class ViewHolder {
        RelativeLayout rl_main_left_type;
        TextView item_main_left_type;
        ImageView iv_main_left_type;
    }

}
