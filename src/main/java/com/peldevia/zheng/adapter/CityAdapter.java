/*
 * Serves the filter grid's city cells. The single marked cell is clickTemp, which is red text with
 * its sel_tv mark shown. Every other cell is drawn unmarked.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;

import java.util.List;

/** A grid of cities to filter by; the one set with setSeclection is marked (the first at the start). */
public class CityAdapter extends BaseAdapter {

    private final Context context;
    private final List<SunCityBean> data;
    /**
     * Starts at 0, so the first city is marked until setSeclection changes it.
     */
    private int clickTemp = 0;

    public CityAdapter(Context context, List<SunCityBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Only stores the position. The grid shows the new mark after the owner redraws it, for
     * example with notifyDataSetChanged.
     */
    public void setSeclection(int position) {
        clickTemp = position;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SunCityBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell may still show an earlier city's mark. Both the colour and the mark
        // visibility are therefore set in both branches below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.typeorcity_gridview_item, parent, false);
        }
        TextView text = convertView.findViewById(R.id.text);
        text.setText(data.get(position).getRegionName());
        boolean checked = position == clickTemp;
        text.setTextColor(context.getResources().getColor(checked ? R.color.app_red : R.color.six));
        convertView.findViewById(R.id.sel_tv).setVisibility(checked ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
