/*
 * A RecyclerView row that shows one text line, looked up once from search_about and replaced on
 * every fillData call.
 */
package com.project.module_home.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.R;

public class SearchNewsTvHolder extends RecyclerView.ViewHolder {

    TextView textView;

    public SearchNewsTvHolder(View itemView) {
        super(itemView);

        textView = (TextView) itemView.findViewById(R.id.search_about);
    }

    public void fillData(String about) {
        textView.setText(about);
    }
}
