/*
 * Inflates the recommend list's header row and shows the tag whose recommendations follow.
 */
package com.cyvirex.daily.module_home.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvirex.daily.module_home.R;

/**
 * The recommend summary's header: the tag whose recommendations it lists.
 */
public class RecommendHeaderHolder extends RecyclerView.ViewHolder {

    private final TextView tvTag;

    public RecommendHeaderHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_news_recommend_header, parent, false));
        tvTag = itemView.findViewById(R.id.tv_tag);
    }

    public void bindTag(String tag) {
        // A null tag is turned into empty text before it reaches the TextView.
        tvTag.setText(tag == null ? "" : tag);
    }
}
