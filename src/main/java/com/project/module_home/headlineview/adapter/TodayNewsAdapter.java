/*
 * Adapter for a list of news entries where the view type is the position itself, so the first row,
 * rows 1 and 2, and all later rows each get their own layout and holder. onCreateViewHolder picks
 * the holder from that type, and onBindViewHolder dispatches on the holder's class, passing the
 * news item and its position.
 */
package com.project.module_home.headlineview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.News;
import com.project.module_home.R;
import com.project.module_home.headlineview.holder.NewsItemHolder1;
import com.project.module_home.headlineview.holder.NewsItemHolder2;
import com.project.module_home.holder.DefaultHolder;

import java.util.List;

public class TodayNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<News> dataList;

    public TodayNewsAdapter(Context context, List<News> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
            case 2:
                // Positions 1 and 2 share the second layout and holder class, but still count as
                // separate view types.
                View view = inflater.inflate(R.layout.layout_toady_news_service2, parent, false);
                holder = new NewsItemHolder2(view);
                break;
            case 0:
                View view1 = inflater.inflate(R.layout.layout_toady_news_service1, parent, false);
                holder = new NewsItemHolder1(view1);
                break;
            default:
                // Inflated without a parent, so the layout root's own layout_ attributes are not
                // applied.
                View view2 = inflater.inflate(R.layout.empty_holder,null);
                holder = new DefaultHolder(view2);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read for every row, including DefaultHolder rows, which bind no news data.
        News news = dataList.get(position);
        if (holder instanceof NewsItemHolder1) {
            ((NewsItemHolder1) holder).fillData(news,position);
        } else if (holder instanceof NewsItemHolder2) {
            ((NewsItemHolder2) holder).fillData(news,position);
        }else if (holder instanceof DefaultHolder){
            ((DefaultHolder)holder).fillData();
        }
    }

    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own type, so RecyclerView never reuses a
        // holder across positions; positions 3 and above reach the default branch and get a
        // DefaultHolder.
        return position;
    }
}
