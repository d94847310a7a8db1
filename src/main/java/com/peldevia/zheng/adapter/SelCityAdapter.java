/*
 * Lists SunCityBean entries through BaseQuickAdapter, showing each region name and routing taps on
 * root_layout through the adapter's item-child click listener. setType only stores a flag.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;

import java.util.List;

/**
 * 选择城市
 */
public class SelCityAdapter extends BaseQuickAdapter<SunCityBean, BaseViewHolder> {

    private boolean mTypeIsCollect = false;

    private Context context;
    public SelCityAdapter(int layoutResId, @Nullable List data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder helper, SunCityBean item) {
        helper.setText(R.id.text,item.getRegionName());
        // Taps on root_layout arrive as child clicks carrying that view's id and the row position.
        helper.addOnClickListener(R.id.root_layout);

    }

    public void setType(boolean isFromCollect) {
        this.mTypeIsCollect = isFromCollect;
    }
}
