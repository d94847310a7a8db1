/*
 * Shows two totals from YGLZCityData, the message list and reply list values, each formatted
 * through the str_format_1 string resource. The save view is public so that code outside the
 * holder can reach it.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.ClickTrackerUtils;
import com.core.lib_common.bean.yglz.YGLZCityData;
import com.cyvirex.module_sunny_manager.R;

public class SunDeptCountySelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Context context;
    YGLZCityData mData;

    TextView sun_dept_sum_year;
    TextView sun_dept_sum_finish;

    public TextView sun_dept_county_save;

    public SunDeptCountySelectViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        sun_dept_sum_year = itemView.findViewById(R.id.sun_dept_sum_year);
        sun_dept_sum_finish = itemView.findViewById(R.id.sun_dept_sum_finish);
        sun_dept_county_save = itemView.findViewById(R.id.sun_dept_county_save);
    }

    /**
     * The format string is read from the holder's context on each bind. data must not be null.
     */
    public void fillData(YGLZCityData data) {
        this.mData = data;
        sun_dept_sum_year.setText(String.format(context.getString(R.string.str_format_1), data.getMessageList()));
        sun_dept_sum_finish.setText(String.format(context.getString(R.string.str_format_1), data.getReplyList()));

    }

    @Override
    public void onClick(View v) {
        ClickTrackerUtils.isDoubleClick();
    }

}
