/*
 * Shows a region's name from YGLZCityData in a single text view. The bean and the context are kept
 * on the holder, though binding reads only the region name.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.yglz.YGLZCityData;
import com.cyvirex.module_sunny_manager.R;

public class SunDeptCountyItemViewHolder extends RecyclerView.ViewHolder {
    Context context;
    YGLZCityData mData;

    TextView sun_dept_county;

    public SunDeptCountyItemViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        sun_dept_county = itemView.findViewById(R.id.sun_dept_county);
    }

    /**
     * data must not be null, since getRegionName is called on it directly.
     */
    public void fillData(YGLZCityData data) {
        this.mData = data;
        sun_dept_county.setText(data.getRegionName());
    }

}
