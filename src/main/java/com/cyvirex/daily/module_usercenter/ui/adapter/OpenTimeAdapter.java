/*
 * Lists recorded app open and close events. Each row shows the save time and a type label, "APP打开"
 * for type 1 and "APP关闭" for any other type. A type-2 row also shows the gap-time text for its
 * duration. Rows use item_app_open_time, and all three texts are built with String.format on
 * string resources.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.lib_common.bean.usercenter.UserOpenAppTimeBean;
import com.core.utils.DateUtils;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

public class OpenTimeAdapter extends BaseRecyclerAdapter<UserOpenAppTimeBean> {

    public OpenTimeAdapter(List<UserOpenAppTimeBean> listBeans) {
        super(listBeans);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_open_time, parent, false);
        return new HistoryViewHolder(view);
    }

    static class HistoryViewHolder extends BaseRecyclerViewHolder<UserOpenAppTimeBean> {

        @BindView(R2.id.tv_open_time)
        TextView mTitleName;
        @BindView(R2.id.tv_open_type)
        TextView mOpenType;
        @BindView(R2.id.tv_open_dur)
        TextView mOpenDur;

        /**
         * Kept from the item view so bindView can read string resources.
         */
        Context context;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        @Override
        public void bindView() {
            UserOpenAppTimeBean data = getData();
            // The pattern runs down to milliseconds, placed after a colon rather than a dot.
            String saveTime = DateUtils.INSTANCE.getDateFormatString(data.getSaveTime(),"yyyy-MM-dd HH:mm:ss:SSS");
            // Any type other than 1 is labelled as a close event.
            String type = data.getType() == 1 ? "APP打开" : "APP关闭";
            mOpenType.setText(String.format(context.getResources().getString(R.string.open_time_type),type));

            mTitleName.setText(String.format(context.getResources().getString(R.string.open_time),saveTime));

            // The duration is hidden first and shown again only for type 2, so a recycled row
            // never keeps a duration from an earlier event.
            mOpenDur.setVisibility(View.GONE);
            if (data.getType() == 2) {
                // getGapTimeStr turns the stored duration into display text, which then fills the
                // open_time_dur string.
                String dur = DateUtils.INSTANCE.getGapTimeStr(data.getDur());
                mOpenDur.setText(String.format(context.getResources().getString(R.string.open_time_dur),dur));
                mOpenDur.setVisibility(View.VISIBLE);
            }
        }
    }
}
