/*
 * Binds a list of LiveObj items to rows built from item_live and filled by LiveHolder. A tap
 * starts LivePlayActivity with the tapped item's content id as the "liveId" extra. The list is
 * held by reference, so the caller must notify the adapter after changing it. Unlike
 * AdvanceListAdapter, it offers no setter for its click listener field.
 */
package com.project.module_video.recommend.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.LiveObj;
import com.project.module_video.R;
import com.project.module_video.recommend.activity.LivePlayActivity;
import com.project.module_video.recommend.holder.LiveHolder;

import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<LiveObj> dataList;
    private RecyclerOnItemClickListener onItemClickListener;

    public LiveAdapter(Context context, List<LiveObj> dataList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root params from the XML are dropped.
        View view = inflater.inflate(R.layout.item_live, null);
        RecyclerView.ViewHolder viewHolder = new LiveHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // getItemCount returns 0 for a null list, so this get runs only when a list exists.
        final LiveObj item = dataList.get(position);
        if (holder instanceof LiveHolder) {
            ((LiveHolder) holder).fillData(item);
        }

        //设置item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, LivePlayActivity.class);
                // The id is read by the holder's current adapter position at click time, so it
                // reflects the list's contents when tapped.
                int currentPosition = holder.getAdapterPosition();
                // Returning on NO_POSITION avoids reading index -1 when the holder is detached
                // from the list.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                it.putExtra("liveId", dataList.get(currentPosition).getConentid());
                context.startActivity(it);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return dataList == null ? 0 : dataList.size();
    }
}
