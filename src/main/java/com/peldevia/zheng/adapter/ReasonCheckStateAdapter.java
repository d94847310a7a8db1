package com.peldevia.zheng.adapter;

import android.content.Context;

import com.peldevia.zheng.bean.Reason;

import java.util.List;

/** The list to pick a reason for ignoring a message from. */
public class ReasonCheckStateAdapter extends ChoiceStateAdapter<Reason> {

    public ReasonCheckStateAdapter(List<Reason> data, Context context) {
        super(data, context);
    }

    @Override
    protected String label(Reason item) {
        return item.getIgnoreReason();
    }
}
