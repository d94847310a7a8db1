/*
 * Shows one tag name per grid cell and styles each cell by whether its tag is in the caller's
 * result list: orange background, red text and a visible mark when it is, gray otherwise. A list
 * of boolean flags, one per tag and all false at start, is flipped by choiceState, which then asks
 * the grid to redraw. getView reads its styling from result on every bind.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.bean.TagDataBean;

import java.util.ArrayList;
import java.util.List;

public class TagChildAdapter extends BaseAdapter {
    private Context context;
    private List<TagDataBean.TagBean> data;
    private List<TagDataBean.TagBean> result;
    /**
     * Holds one flag per entry of data, at the same index; it is created only when data is
     * non-null.
     */
    private  List<Boolean> isCheck;

    public TagChildAdapter(Context context, List<TagDataBean.TagBean> data, List<TagDataBean.TagBean> result) {
        this.context = context;
        this.data = data;
        if (data != null) {
            isCheck = new ArrayList<>();
            for (int i = 0;i<data.size();i++) {
                isCheck.add(false);
            }
        }
        this.result = result;
    }

    /**
     * Flips the flag at position (false becomes true and back), then calls notifyDataSetChanged so
     * the grid rebinds; position must lie in 0 to data.size()-1.
     */
    public void choiceState(int position) {
        System.out.println(">>>> start >>>>"+isCheck.get(position)+">>>>>"+position);
        if (isCheck.get(position)) {
            isCheck.set(position,false);
        } else {
            isCheck.set(position, true);
        }
        System.out.println(">>>> end >>>>"+isCheck.toString()+">>>>>");
        notifyDataSetChanged();
        System.out.println(">>>> endddddd >>>>"+isCheck.toString()+">>>>>");
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TagDataBean.TagBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        System.out.println(data+">>> data size >>>>"+result);
        ViewHolder holder;
        // The three child views are looked up only for a new row; a recycled convertView carries
        // its holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.typeorcity_gridview_item, null);
            holder = new ViewHolder();
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_layout);
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            holder.sel = (ImageView) convertView.findViewById(R.id.sel_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Membership uses List.contains, so it relies on TagBean equality. Both branches set every
        // styled property, so a recycled row drops its old look.
        if (result.contains(data.get(position))) {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.alivc_rr_bg_orange));
            holder.textView.setTextColor(context.getResources().getColor(R.color.app_red));
            holder.sel.setVisibility( View.VISIBLE);
        } else {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.alivc_rr_bg_gray_tag));
            holder.textView.setTextColor(context.getResources().getColor(R.color.six));
            holder.sel.setVisibility( View.GONE);
        }
        holder.textView.setText(data.get(position).getTagName());

        return convertView;
    }
    class ViewHolder {
        RelativeLayout relativeLayout;
        TextView textView;
        ImageView sel;
    }
}
