package com.selrovel.core.recycleView.listener;

import android.view.View;

/** A tap on a list row: its view and its position among the adapter's data. */
public interface ItemClickListener {
    void onItemClick(View itemView, int position);
}
