package com.cyvirex.daily.module_home.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The columns recommended to a reader who subscribes to none, each with its subscribe button.
 */
public class SubscriptionAdapter extends ColumnAdapter {

    public SubscriptionAdapter(RecyclerView recyclerView, boolean compactMode, List data, int type) {
        super(recyclerView, data, type);
        setMimeticMode(compactMode);
    }
}
