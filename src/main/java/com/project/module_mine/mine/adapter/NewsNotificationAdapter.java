/*
 * Binds a list of NewsNotificationObj into a RecyclerView, one NewsNotificationHolder per row,
 * using an inflater built once from the constructor's context. setObjects swaps in a new list and
 * refreshes all rows.
 */
package com.project.module_mine.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_mine.R;
import com.project.module_mine.mine.adapter.holder.NewsNotificationHolder;
import com.project.module_mine.mine.obj.NewsNotificationObj;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻通知列表 Adapter
 */

public class NewsNotificationAdapter extends RecyclerView.Adapter {

    List<NewsNotificationObj> objects = new ArrayList<>();
    Context context;
    LayoutInflater inflater;

    public NewsNotificationAdapter(Context context, List<NewsNotificationObj> objects) {
        this.context = context;
        // The passed list replaces the initial empty ArrayList, so a null argument makes
        // getItemCount throw.
        this.objects = objects;
        inflater = LayoutInflater.from(context);
    }

    public List<NewsNotificationObj> getObjects() {
        return objects;
    }

    public void setObjects(List<NewsNotificationObj> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it; RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_news_notification, parent, false);
        return new NewsNotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only NewsNotificationHolder instances.
        NewsNotificationHolder notificationHolder = (NewsNotificationHolder) holder;
        notificationHolder.fillData(objects.get(position));
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }
}
