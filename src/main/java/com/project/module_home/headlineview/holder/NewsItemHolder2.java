/*
 * Shows a headline title and a rank icon chosen from the row position. Tapping the row opens
 * ImportNewsActivity with no extras, so all rows lead to the same screen. A null item returns
 * before anything is bound.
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

public class NewsItemHolder2 extends RecyclerView.ViewHolder {
    private ImageView iv_news_rank;
    private TextView tv_news_title;
    private Context context;

    public NewsItemHolder2(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.iv_news_rank = itemView.findViewById(R.id.iv_news_rank);
        this.tv_news_title = itemView.findViewById(R.id.tv_news_title);
    }

    public void fillData(News data, int pos) {
        if (data == null) return;

        tv_news_title.setText(data.getConenttitle());
        int imgResId = 0;

        // Position 1 maps to ic_second and 2 to ic_third. Any other position leaves imgResId at 0.
        switch (pos) {
            case 1:
                imgResId = R.mipmap.ic_second;
                break;
            case 2:
                imgResId = R.mipmap.ic_third;
                break;
        }
        // When no icon is chosen, iv_news_rank keeps whatever image it already had, either from
        // the layout or from an earlier bind of this recycled view.
        if (imgResId != 0) {
            iv_news_rank.setImageResource(imgResId);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ImportNewsActivity.class));
            }
        });
    }
}
