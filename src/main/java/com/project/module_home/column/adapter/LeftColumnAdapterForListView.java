/*
 * Backs a ListView of channel names in which one row, at selectPos, is drawn as selected with a
 * white background, a visible indicator image and bold text. The other rows get a gray background,
 * a hidden indicator and normal weight. Rows reuse views through a ViewHolder kept in each view's
 * tag.
 */
package com.project.module_home.column.adapter;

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
import com.project.module_home.column.bean.ChannelBean;

import java.util.List;

/**
 * 左侧类型列表
 */

public class LeftColumnAdapterForListView extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ChannelBean> dataList;
    /**
     * Index of the highlighted row, starting at the first. Nothing checks it against the list
     * size, so an index outside the list highlights no row.
     */
    private int selectPos = 0;

    public LeftColumnAdapterForListView(Context context, List<ChannelBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * Caches the three child views so recycled rows skip findViewById.
     */
    class ViewHolder {
        RelativeLayout rl_main_left_type;
        TextView item_main_left_type;
        ImageView iv_main_left_type;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // With a null list getCount is 0, so ListView makes no calls here or in getView.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so they change when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_subscribe_left, null);
            holder = new ViewHolder();
            holder.item_main_left_type = convertView.findViewById(R.id.item_main_left_type);
            holder.rl_main_left_type = convertView.findViewById(R.id.rl_main_left_type);
            holder.iv_main_left_type = convertView.findViewById(R.id.iv_main_left_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set every styled property because a recycled view still carries the
        // previous row's look.
        if (position == selectPos) {
            holder.rl_main_left_type.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.iv_main_left_type.setVisibility(View.VISIBLE);
            holder.item_main_left_type.setTypeface(Typeface.SERIF, Typeface.BOLD);
        } else {
            holder.rl_main_left_type.setBackgroundColor(context.getResources().getColor(R.color.channel_gray_tv));
            holder.iv_main_left_type.setVisibility(View.INVISIBLE);
            holder.item_main_left_type.setTypeface(Typeface.SERIF, Typeface.NORMAL);
        }

        ChannelBean bean = dataList.get(position);
        holder.item_main_left_type.setText(bean.getChannelName());

        return convertView;
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Only stores the index; the list shows the change after the caller refreshes it, for example
     * with notifyDataSetChanged.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
