/*
 * Single-choice grid over ScoreBean.TypeAcoreBean entries, using the shared item layout and
 * highlight styling. Each cell shows getStname, followed by the integer score in parentheses when
 * showScore was true at construction. The selected index starts at -1, so no cell is highlighted
 * until setSeclection is called and the adapter is refreshed.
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
import com.peldevia.zheng.bean.ScoreBean;

import java.util.List;

public class ScoreTypeAdapter extends BaseAdapter {

    private Context context;
    private List<ScoreBean.TypeAcoreBean> data;
    private boolean showScore;

    public ScoreTypeAdapter(Context context, List<ScoreBean.TypeAcoreBean> data,boolean showScore) {
        this.context = context;
        this.data = data;
        this.showScore=showScore;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ScoreBean.TypeAcoreBean getItem(int position) {
        return data.get(position);
    }

    /**
     * -1 matches no position, which means nothing is selected.
     */
    private int clickTemp = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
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
        // Both branches restyle all three properties, since recycled cells may carry another
        // cell's state.
        if (clickTemp == position){
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.alivc_rr_bg_orange));
            holder.textView.setTextColor(context.getResources().getColor(R.color.app_red));
            holder.sel.setVisibility(View.VISIBLE);
        }else {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.alivc_rr_bg_gray_tag));
            holder.textView.setTextColor(context.getResources().getColor(R.color.six));
            holder.sel.setVisibility(View.GONE);
        }
        // If getScore returns a fractional value, the cast drops the fraction toward zero, so 4.9
        // becomes 4.
        int i = (int) data.get(position).getScore();
        // Example: name "A" with score 3 gives "A(3)" when showScore is true, and just "A" when it
        // is false.
        holder.textView.setText(data.get(position).getStname()+(showScore?("(" + i + ")"):""));
        return convertView;
    }

    class ViewHolder {
        RelativeLayout relativeLayout;
        TextView textView;
        ImageView sel;
    }

    /**
     * Stores the index only; call notifyDataSetChanged afterwards to repaint.
     */
    public void setSeclection(int position) {
        clickTemp = position;
    }
}
