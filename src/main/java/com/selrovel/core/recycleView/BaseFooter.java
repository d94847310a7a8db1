package com.selrovel.core.recycleView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A footer row of a list: its layout, made for the list but not added to it (the adapter shows
 * {@link #getItemView()} after the data).
 */
public class BaseFooter {

    public final View itemView;
    protected final ViewGroup parent;

    public BaseFooter(ViewGroup parent, int layoutRes) {
        this.parent = parent;
        itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        if (parent instanceof RecyclerView) {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public View getItemView() {
        return itemView;
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}
