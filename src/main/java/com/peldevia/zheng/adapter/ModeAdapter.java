/*
 * Backs a grid or list of TypeBean entries, showing each entry's getDicName text in one shared
 * item layout and highlighting a single selected row. The selected index lives in clickTemp, which
 * starts at 0, so the first row is highlighted before setSeclection is ever called. getView
 * compares clickTemp with each position on every bind and styles the matching row with the orange
 * background, red text and a visible check icon, while every other row gets the gray tag style.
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
import com.peldevia.zheng.bean.TypeBean;

import java.util.List;

public class ModeAdapter extends BaseAdapter {

    private Context context;
    private List<TypeBean> data;

    public  ModeAdapter(Context context, List<TypeBean> data){
        this.context = context;
        this.data = data;
    }

    /**
     * Index of the highlighted row. It is only compared with the row position, so a value outside
     * 0..getCount()-1 leaves no row highlighted.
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
    public TypeBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the findViewById lookups run once per new view; later binds reuse the
        // holder stored as the view's tag.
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
        // Both branches set background, text color and icon visibility, because a recycled view
        // may still carry another row's highlighted state.
        if (clickTemp == position){
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.alivc_rr_bg_orange));
            holder.textView.setTextColor(context.getResources().getColor(R.color.app_red));
            holder.sel.setVisibility(View.VISIBLE);
        }else {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.alivc_rr_bg_gray_tag));
            holder.textView.setTextColor(context.getResources().getColor(R.color.six));
            holder.sel.setVisibility(View.GONE);
        }
        holder.textView.setText(data.get(position).getDicName());
        return convertView;
    }

    class ViewHolder {
        RelativeLayout relativeLayout;
        TextView textView;
        ImageView sel;
    }

    /**
     * Only stores the index; the visible rows keep their old styling until the adapter is
     * refreshed with notifyDataSetChanged.
     */
    public void setSeclection(int position) {
        clickTemp = position;
    }
}
