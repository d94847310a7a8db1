/*
 * Single-choice grid of StatusBean entries that shows each getStatusName. clickTemp starts at 0,
 * so the first entry is highlighted at first, and each bind compares it with the position.
 * Unselected cells use the plain gray background and the player-theme gray text color rather than
 * the tag style used by the other grids.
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
import com.peldevia.zheng.bean.StatusBean;

import java.util.List;

public class StatusAdapter extends BaseAdapter {

    private Context context;
    private List<StatusBean> data;

    public  StatusAdapter(Context context, List<StatusBean> data){
        this.context = context;
        this.data = data;
    }

    /**
     * Highlighted index. 0 preselects the first status, and any value outside 0..getCount()-1
     * highlights none.
     */
    private int clickTemp = 0;

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public StatusBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates once per new cell; recycled cells reuse the holder stored in the tag.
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
        // Both branches reset all three properties, so a recycled cell does not carry another
        // row's highlight.
        if (clickTemp == position){
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.alivc_rr_bg_orange));
            holder.textView.setTextColor(context.getResources().getColor(R.color.app_red));
            holder.sel.setVisibility(View.VISIBLE);
        }else {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.alivc_rr_bg_gray));
            holder.textView.setTextColor(context.getResources().getColor(R.color.alivc_player_theme_gray));
            holder.sel.setVisibility(View.GONE);
        }
        holder.textView.setText(data.get(position).getStatusName());
        return convertView;
    }

    class ViewHolder {
        RelativeLayout relativeLayout;
        TextView textView;
        ImageView sel;
    }

    /**
     * Only stores the index; call notifyDataSetChanged to repaint.
     */
    public void setSeclection(int position) {
        clickTemp = position;
    }
}
