package com.peldevia.zheng.adapter;

import android.content.Context;

import com.peldevia.zheng.bean.TurnReason;

import java.util.List;

/** The list to pick a reason for sending a message back from. */
public class TurnReasonCheckStateAdapter extends ChoiceStateAdapter<TurnReason> {

    public TurnReasonCheckStateAdapter(List<TurnReason> data, Context context) {
        super(data, context);
    }

    @Override
    protected String label(TurnReason item) {
        return item.getReason();
    }
}
