/*
 * Shows department names as a list that starts collapsed and can be expanded through a trailing
 * control entry. setList keeps the full list in dataS and, when there are more than nine names,
 * gives the base class a shortened copy ending in a type 1 "view all" entry. Tapping that entry
 * calls setAll, which shows every name plus a type 2 "collapse" entry; tapping that one calls
 * setList(dataS) to shorten the list again.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.ClickTrackerUtils;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunDeptBean;
import com.selrovel.core.recycleView.adapter.RecyclerViewBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 静态部门名称
 */
public class SunDeptNameAdapter extends RecyclerViewBaseAdapter<SunDeptBean> {
    /**
     * Full list from the last setList call; both display modes are built from it.
     */
    ArrayList<SunDeptBean> dataS = new ArrayList<>();

    public SunDeptNameAdapter(Context context) {
        super(context);
    }

    @Override
    public void setList(List list) {
        dataS = new ArrayList<>(list);
        List<SunDeptBean> datas = new ArrayList<>(dataS);
        // With more than nine entries, only the first eight are shown, followed by a type 1 "view
        // all" entry. Example: 12 names show 8 plus the expand entry; up to nine show as they are.
        if (dataS.size() > 9) {
            datas = new ArrayList<>(dataS.subList(0, 8));
            SunDeptBean bean = new SunDeptBean("查看全部 >");
            bean.setType(1);
            datas.add(bean);
        }
        super.setList(datas);
    }

    private void setAll() {
        // Example: with 12 names the expanded list has 13 rows, the last being the collapse entry.
        // Building a new list keeps the control entry out of dataS.
        List<SunDeptBean> datas = new ArrayList<>(dataS.subList(0, dataS.size()));
        SunDeptBean bean = new SunDeptBean("收起 >");
        bean.setType(2);
        datas.add(bean);
        super.setList(datas);
    }

    @Override
    protected void onBindDataToView(BaseViewHolder holder, SunDeptBean mData, int position) {
        TextView cityName = (TextView) holder.getView(R.id.sun_dept_city);
        cityName.setText(mData.getName());
        // Both control entries use the "more" background; name entries use the text background.
        if (mData.getType() == 1 || mData.getType() == 2) {
            cityName.setBackgroundResource(R.drawable.background_dept_name_more);
        } else {
            cityName.setBackgroundResource(R.drawable.background_dept_name_txt);
        }
        RelativeLayout itemLay = (RelativeLayout) holder.getView(R.id.sum_dept_item_lay);
        itemLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickTrackerUtils.isDoubleClick()) {
                    return;
                }
                if (mData.getType() == 1) {
                    setAll();
                } else if (mData.getType() == 2) {
                    // setList copies its argument into a new list before replacing dataS, so
                    // passing the field back in does not alias it.
                    setList(dataS);
                }
            }
        });
    }

    @Override
    protected int getItemLayoutId(int viewTypes) {
        return R.layout.view_sun_dept_name_item;
    }

}
