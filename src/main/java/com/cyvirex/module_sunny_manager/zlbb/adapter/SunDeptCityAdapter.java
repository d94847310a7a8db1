/*
 * Shows a single-choice list of YGLZCityData region names. Each row's text colour and icon
 * visibility follow the item's isCheck flag, and the icon is shown only when the item is checked.
 * Tapping a row marks that item checked and every other item unchecked, calls the optional
 * OnItemClickListener with the tapped data, then redraws the whole list.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.lib_common.bean.yglz.YGLZCityData;
import com.cyvirex.module_sunny_manager.R;
import com.selrovel.core.recycleView.adapter.RecyclerViewBaseAdapter;

public class SunDeptCityAdapter extends RecyclerViewBaseAdapter<YGLZCityData> {
    public SunDeptCityAdapter(Context pContext) {
        super(pContext);
    }

    @Override
    protected void onBindDataToView(BaseViewHolder holder, YGLZCityData data, int position) {
        TextView sun_dept_city = (TextView) holder.getView(R.id.sun_dept_city);
        sun_dept_city.setText(data.getRegionName());
        // Boolean.TRUE.equals counts anything but true as unchecked, so checked rows get
        // color_E24C3F text and unchecked rows get black.
        sun_dept_city.setTextColor(context.getResources().getColor(Boolean.TRUE.equals(data.isCheck()) ? R.color.color_E24C3F : R.color.black));
        RelativeLayout sum_dept_item_lay = (RelativeLayout) holder.getView(R.id.sum_dept_item_lay);
        sum_dept_item_lay.setBackgroundColor(context.getResources().getColor(!Boolean.TRUE.equals(data.isCheck()) ? R.color.white : R.color.white));
        ImageView sun_dept_city_iv = (ImageView) holder.getView(R.id.sun_dept_city_iv);
        sun_dept_city_iv.setVisibility(!Boolean.TRUE.equals(data.isCheck()) ? View.INVISIBLE : View.VISIBLE);
        sum_dept_item_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position was captured at bind time, so tapping row 2 of 4 clears rows 0, 1 and 3
                // and checks row 2.
                for (int i = 0; i < getList().size(); i++) {
                    getList().get(i).setCheck(i == position);
                }
                // The listener may be unset. It runs after the flags change but before the list
                // redraws.
                if(getOnItemClickListener()!=null)getOnItemClickListener().itemClick(data);
                notifyDataSetChanged();

            }
        });
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.view_sun_dept_city_item;
    }

    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void itemClick(YGLZCityData data);

    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
