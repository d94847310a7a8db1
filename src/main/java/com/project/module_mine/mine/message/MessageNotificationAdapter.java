/*
 * Fills a RecyclerView with MessageNotification items: each row inflates the notification layout
 * and hands its item to MessageNotificationHolder.fillData, which binds the row and its click
 * handling.
 */
package com.project.module_mine.mine.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_mine.R;
import com.project.module_mine.mine.obj.MessageNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版系统通知
 */

public class MessageNotificationAdapter extends RecyclerView.Adapter{
        List<MessageNotification> objects = new ArrayList<MessageNotification>();
        Context context;
        LayoutInflater inflater;

        /**
         * The caller's list replaces the default empty list; getItemCount calls size() on it, so
         * it must not be null.
         */
        public MessageNotificationAdapter(Context context,List<MessageNotification> objects){
            this.context = context;
            this.objects = objects;
            inflater = LayoutInflater.from(context);
        }

        public List<MessageNotification> getObjects() {
            return objects;
        }

        /**
         * Swapping the list alone would not update the view, so notifyDataSetChanged asks
         * RecyclerView to rebind every row.
         */
        public void setObjects(List<MessageNotification> objects) {
            this.objects = objects;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself; the parent is
            // passed so the layout params are resolved.
            View view = inflater.inflate(R.layout.message_center_notification_item , parent , false);
            MessageNotificationHolder holder = new MessageNotificationHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates
            // MessageNotificationHolder.
            MessageNotificationHolder mHolder = (MessageNotificationHolder)holder;
            mHolder.fillData(objects.get(position));
        }

        @Override
        public int getItemCount() {
            return objects.size();
        }
    }
