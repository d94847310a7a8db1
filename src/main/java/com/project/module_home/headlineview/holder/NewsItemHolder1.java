/*
 * Shows a headline title in bold. Tapping the row opens ImportNewsActivity. The pos argument is
 * not used in the binding, so every position looks the same apart from its text.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.News;
import com.project.module_home.R;
import com.project.module_home.headlineview.actvity.ImportNewsActivity;

public class NewsItemHolder1 extends RecyclerView.ViewHolder {
    private ImageView iv_news_rank;
    private TextView tv_news_title;
    private Context context;

    public NewsItemHolder1(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.iv_news_rank = itemView.findViewById(R.id.iv_news_rank);
        this.tv_news_title = itemView.findViewById(R.id.tv_news_title);
    }

    public void fillData(News data, int pos) {
        // A null item returns before binding, so a recycled view keeps its previous title and
        // click listener.
        if (data == null) return;

        tv_news_title.setText(data.getConenttitle());
        // Fake bold is drawn by the paint, so it works without a bold font face.
        tv_news_title.getPaint().setFakeBoldText(true);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent has no extras, so every row opens the same screen.
                context.startActivity(new Intent(context, ImportNewsActivity.class));
            }
        });
    }
}
