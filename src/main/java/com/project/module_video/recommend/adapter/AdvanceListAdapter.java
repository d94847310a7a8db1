/*
 * Shows a list of LiveObj items as rows built from item_advance_list and filled by
 * AdvanceListHolder, and opens LivePlayActivity when a row is tapped. The adapter keeps the list
 * reference it is given rather than a copy, so edits to that list appear only after the caller
 * notifies the adapter. The tapped row's content id is passed to the activity as the "liveId"
 * extra.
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
import com.project.module_video.recommend.holder.AdvanceListHolder;

import java.util.List;

public class AdvanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<LiveObj> dataList;
    private RecyclerOnItemClickListener onItemClickListener;

    /**
     * The context is kept both to build the launch Intent and to start the activity; the inflater
     * is made once from it.
     */
    public AdvanceListAdapter(Context context, List<LiveObj> dataList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout params declared in the XML are not applied to the
        // inflated row.
        View view = inflater.inflate(R.layout.item_advance_list, null);
        RecyclerView.ViewHolder viewHolder = new AdvanceListHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null list gives a count of 0, so bind is never reached with a null list.
        final LiveObj item = dataList.get(position);
        if (holder instanceof AdvanceListHolder) {
            ((AdvanceListHolder) holder).fillData(item);
        }

        //设置item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, LivePlayActivity.class);
                // The id is looked up by the holder's current adapter position when the row is
                // clicked, so it follows whatever the list holds at that index then.
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION means the holder no longer maps to a list index; returning avoids
                // calling get(-1).
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                it.putExtra("liveId", dataList.get(currentPosition).getConentid());
                context.startActivity(it);
            }
        });
    }

    public void setOnItemClickListener(RecyclerOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return dataList == null ? 0 : dataList.size();
    }
}
