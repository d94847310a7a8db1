/*
 * Base list holder that keeps the item view's Context for subclasses, each of which binds a News
 * item through fillData.
 */
package com.project.module_home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.News;

public abstract class BaseNewsItemHolder extends RecyclerView.ViewHolder {
    protected Context context;

    public BaseNewsItemHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public abstract void fillData(News News);
}
