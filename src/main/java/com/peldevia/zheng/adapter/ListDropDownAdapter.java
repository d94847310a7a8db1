/*
 * Shares the grid-cell layout with the city filter. Choices are plain strings, and the single
 * ticked cell is checkItemPosition: red text with sel_tv shown. Changing the tick redraws the
 * whole list at once.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirex.module_sunny_manager.R;

import java.util.List;

/** The choices of a drop-down menu tab; the one set with setCheckItem is ticked (none at first). */
public class ListDropDownAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;
    /**
     * -1 matches no position, so no choice is ticked at first. A position outside the list ticks
     * nothing either.
     */
    private int checkItemPosition = -1;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /** Ticks the choice at position and redraws. */
    public void setCheckItem(int position) {
        // notifyDataSetChanged rebinds every visible cell, so the old tick is cleared in the same
        // pass that draws the new one.
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.typeorcity_gridview_item, parent, false);
        }
        TextView text = convertView.findViewById(R.id.text);
        text.setText(list.get(position));
        // Cells are reused, so the colour and the mark are reset here for unticked cells as well.
        boolean checked = position == checkItemPosition;
        text.setTextColor(context.getResources().getColor(checked ? R.color.app_red : R.color.six));
        convertView.findViewById(R.id.sel_tv).setVisibility(checked ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
