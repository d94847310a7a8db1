/*
 * Shows a grid of picture items, loading each URL with Glide into a CustomTarget that is kept in
 * the row's holder. Before each bind, the target left by a reused row is cleared and the image
 * emptied, so the row starts blank and its earlier request is cancelled. Items whose flag is 1
 * show play_iv. Tapping it removes that item from the list shared with the caller and calls
 * notifyDataSetChanged to redraw the grid.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.bean.PicBean;

import java.util.List;

public class PublishFileAdapter extends BaseAdapter {

    private Context context;
    private List<PicBean> data;

    public  PublishFileAdapter(Context context, List<PicBean> data){
        this.context = context;
        this.data = data;
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public PicBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.publish_gridview_item, null);
            holder = new ViewHolder();
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_layout);
            holder.showpic = (ImageView) convertView.findViewById(R.id.pic);
            holder.play_iv = (ImageView) convertView.findViewById(R.id.play_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Clearing the old target cancels its request and triggers onLoadCleared. Setting the
        // field to null afterwards stops the next bind from clearing the same target again.
        if (holder.target != null) {
            Glide.with(context).clear(holder.target);
            holder.target = null;
        }
        // Without this, a reused row whose new item has an empty URL would still show the previous
        // item's picture.
        holder.showpic.setImageDrawable(null);
        // An empty URL skips loading, so showpic stays empty.
        if (!"".equals(data.get(position).getPic_url())) {
            // The anonymous target can only capture an effectively final local, and holder is
            // assigned in two branches, so it is copied here first.
            final ViewHolder finalHolder = holder;
            // Loads into a CustomTarget rather than the ImageView, so the drawable is set by hand
            // in onResourceReady. onLoadCleared sets the placeholder in the view.
            finalHolder.target = Glide.with(context).load(data.get(position).getPic_url()).centerCrop().into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (finalHolder !=null){
                        finalHolder.showpic.setImageDrawable(resource);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    finalHolder.showpic.setImageDrawable(placeholder);
                }
            });
        }

        // Both branches set the visibility, so a reused row never keeps the play icon from an item
        // with flag 1.
        if (data.get(position).getFlag() == 1){
            holder.play_iv.setVisibility(View.VISIBLE);
        }else {
            holder.play_iv.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on each bind and captures the position of this bind.
        // A click removes the item at that index from the data list and refreshes the grid.
        holder.play_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.remove(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class ViewHolder {
        RelativeLayout relativeLayout;
        ImageView showpic;
        ImageView play_iv;
        /**
         * Holds the current Glide target so the next bind of this row can clear it. It is null
         * before the first load and after a clear.
         */
        CustomTarget<Drawable> target;
    }
}
