/*
 * RecyclerView subclass with no behaviour of its own. Each of its three constructors passes
 * straight to RecyclerView; inflation from XML uses the two- and three-argument ones.
 */
package com.cyvirex.daily.module_home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of a column page.
 */
public class DailyRecyclerView extends RecyclerView {

    public DailyRecyclerView(Context context) {
        super(context);
    }

    public DailyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
