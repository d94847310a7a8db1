/*
 * Binds a feed row holding a horizontal carousel of subscription entries taken from a News item.
 * Each fillData builds a new adapter over the news object's subscribe list. The one-argument form
 * shows the bare carousel, while the two-argument form also sets the row title and enables a
 * "more" link to the full subscription list. The public close icon is hidden by both binds.
 */
package com.project.module_home.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.News;
import com.project.module_home.R;
import com.project.module_home.adapter.NewsSubscribeRecyclerAdapter;
import com.project.module_home.subscribeview.activity.SubscribeNumListActivity;

public class NewsViewSubsribeListHolder extends RecyclerView.ViewHolder {
    Context context;
    RelativeLayout layout;
    TextView tvName;
    TextView tvMore;
    RecyclerView recyclerView;
    public ImageView ivClose;
    NewsSubscribeRecyclerAdapter adapter;
    public NewsViewSubsribeListHolder(View itemView) {

        super(itemView);
        context = itemView.getContext();
        layout = itemView.findViewById(R.id.layout_o);
        tvName = itemView.findViewById(R.id.tv_title);
        tvMore = itemView.findViewById(R.id.tv_sub_more);
        recyclerView = itemView.findViewById(R.id.sub_recyclerView);
        // The horizontal manager is set once here; each bind only swaps the adapter.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        ivClose = itemView.findViewById(R.id.iv_close);
    }

    public void fillData(News news){
        // A null news or list returns early and leaves the views as the previous bind left them.
        // The header and carousel appear only with more than one entry, so a list of one or zero
        // hides both.
        if (news == null || news.getSubscribeObjects() == null)return;
        layout.setVisibility(news.getSubscribeObjects().size()>1?View.VISIBLE:View.GONE);
        recyclerView.setVisibility(news.getSubscribeObjects().size()>1?View.VISIBLE:View.GONE);
        // Passes true as a third constructor argument, which the two-argument bind omits.
        adapter = new NewsSubscribeRecyclerAdapter(context,news.getSubscribeObjects(),true);
        recyclerView.setAdapter(adapter);
        ivClose.setVisibility(View.GONE);
        tvMore.setVisibility(View.GONE);
    }

    public void fillData(News news, boolean isPopular){
        if (news == null || news.getSubscribeObjects() == null)return;
        layout.setVisibility(news.getSubscribeObjects().size()>1?View.VISIBLE:View.GONE);
        recyclerView.setVisibility(news.getSubscribeObjects().size()>1?View.VISIBLE:View.GONE);
        adapter = new NewsSubscribeRecyclerAdapter(context,news.getSubscribeObjects());
        recyclerView.setAdapter(adapter);
        ivClose.setVisibility(View.GONE);
        tvMore.setVisibility(View.VISIBLE);
        // isPopular picks one of two fixed titles; the "more" link is wired on each bind.
        tvName.setText(isPopular?"最受欢迎":"纵览号推荐");
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context,SubscribeNumListActivity.class);
                context.startActivity(i);
            }
        });
    }
}
