/*
 * Shows one ranked YglzData entry, with its rank number, name and count, and colors the rank by
 * its position.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.yglz.YglzData;
import com.cyvirex.module_sunny_manager.R;

import java.util.Locale;

public class SunDataViewHolder extends RecyclerView.ViewHolder {
    Context mContext;
    YglzData mData;

    TextView sun_data_rank;
    TextView sun_data_name;
    TextView sun_data_num;

    public SunDataViewHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        sun_data_rank = itemView.findViewById(R.id.sun_data_rank);
        sun_data_name = itemView.findViewById(R.id.sun_data_name);
        sun_data_num = itemView.findViewById(R.id.sun_data_num);
    }

    /**
     * Numbers are formatted with the fixed Locale.CHINA, so the digits do not depend on the device
     * locale. Ranks 1, 2 and 3 each get their own color resource. Every other rank, including 0 or
     * negative values, gets color_A4A4A4; for example, rank 4 is shown in that color.
     */
    public void fillData(YglzData data, int rank) {
        this.mData = data;
        sun_data_rank.setText(String.format(Locale.CHINA, "%d", rank));
        sun_data_name.setText(data.getName());
        sun_data_num.setText(String.format(Locale.CHINA, "%d", data.getNum()));

        if (1 == rank) {
            sun_data_rank.setTextColor(mContext.getResources().getColor(R.color.color_F11313));
        } else if (2 == rank) {
            sun_data_rank.setTextColor(mContext.getResources().getColor(R.color.color_F11313_80));
        } else if (3 == rank) {
            sun_data_rank.setTextColor(mContext.getResources().getColor(R.color.color_F11313_60));
        } else {
            sun_data_rank.setTextColor(mContext.getResources().getColor(R.color.color_A4A4A4));
        }
    }


}
