/*
 * Holds a row view without binding anything; fillData is a no-op, so the layout shows as inflated.
 */
package com.project.module_home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 默认ViewHolder
 */

public class DefaultHolder extends RecyclerView.ViewHolder {
    public DefaultHolder(View view) {
        super(view);

    }

    public void fillData(){

    }
}
