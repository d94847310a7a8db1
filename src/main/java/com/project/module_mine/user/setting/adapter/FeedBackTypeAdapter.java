/*
 * Turns a list of feedback kind names into centred text cells for an AdapterView and tracks which
 * index is picked. setPos stores the index and asks for a redraw. getView colours each cell by
 * comparing its position with that index.
 */
package com.project.module_mine.user.setting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.common.utils.ScreenUtils;

import java.util.List;

/**
 * The kinds of feedback, one cell each; the picked one (setPos) is drawn red on pink, the others grey.
 * The first kind is picked until another is.
 */
public class FeedBackTypeAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> types;
    /**
     * Starts at 0, so the first kind is drawn picked. An index outside 0..size-1 leaves no cell
     * picked.
     */
    private int pos = 0;

    public FeedBackTypeAdapter(Context context, List<String> types) {
        this.context = context;
        this.types = types;
    }

    public void setPos(int pos) {
        this.pos = pos;
        // Without this, the cells on screen would keep their old colours until they are scrolled
        // out and back in.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when there is one. Only a new cell gets gravity, text size and
        // layout params, since those are the same for every row.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Each cell fills the row width and is 32 dp tall, converted to pixels.
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(32)));
        }
        // Text and both colours are set on every call, because a recycled cell may still carry
        // another row's picked colours.
        cell.setText(types.get(position));
        boolean picked = position == pos;
        cell.setTextColor(picked ? Color.parseColor("#D7000F") : Color.parseColor("#666666"));
        cell.setBackgroundColor(picked ? Color.parseColor("#FDECEC") : Color.parseColor("#F2F2F2"));
        return cell;
    }
}
