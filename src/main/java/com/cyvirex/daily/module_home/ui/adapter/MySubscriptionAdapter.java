package com.cyvirex.daily.module_home.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The articles of the columns a reader subscribes to.
 */
public class MySubscriptionAdapter extends ColumnAdapter {

    public MySubscriptionAdapter(RecyclerView recyclerView, List data, int type) {
        super(recyclerView, data, type);
    }
}
