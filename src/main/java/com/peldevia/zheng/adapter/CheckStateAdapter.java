/*
 * Fills the shared single-choice list with departments.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;

import com.peldevia.zheng.bean.DeptBean;

import java.util.List;

/** The list to pick a department from. */
public class CheckStateAdapter extends ChoiceStateAdapter<DeptBean> {

    public CheckStateAdapter(List<DeptBean> data, Context context) {
        super(data, context);
    }

    /**
     * ChoiceStateAdapter calls this on every bind, so each row shows its department name.
     */
    @Override
    protected String label(DeptBean item) {
        return item.getDepName();
    }
}
