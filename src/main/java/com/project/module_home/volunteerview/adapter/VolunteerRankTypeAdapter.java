/*
 * Shows rank type names in a RecyclerView and marks one row as selected. Each row's holder reads
 * its name from the shared list. A row is colored red when its position equals selectPos and gray
 * otherwise. Taps go to an optional listener as the row position. The adapter itself never changes
 * selectPos, so the caller moves the selection.
 */
package com.project.module_home.volunteerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.R;
import com.project.module_home.volunteerview.bean.VolunteerRankTypeBean;

import java.util.List;

public class VolunteerRankTypeAdapter extends RecyclerView.Adapter<VolunteerRankTypeAdapter.VolunteerRankViewHolder> {

    private Context context;
    private List<VolunteerRankTypeBean> list;
    private LayoutInflater inflater;
    private VolunteerRankTypeAdapter.OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted row; starting at 0 marks the first row before any selection is
     * made.
     */
    private int selectPos =0;

    public VolunteerRankTypeAdapter(Context context, List<VolunteerRankTypeBean> list){
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public VolunteerRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_volunteer_rank_type,parent,false);
        return new VolunteerRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VolunteerRankViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound and setData never reads from it.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(VolunteerRankTypeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Only stores the index; a row shows its new color the next time it is bound, for example
     * after the caller notifies the adapter of a change.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public class VolunteerRankViewHolder extends RecyclerView.ViewHolder{

        private TextView item_volunteer_classify;

        public VolunteerRankViewHolder(@NonNull View itemView) {
            super(itemView);
            item_volunteer_classify = itemView.findViewById(R.id.item_volunteer_classify);
        }

        public void setData(int position){
            item_volunteer_classify.setText(list.get(position).getTypeName());
            // For example with selectPos 2, row 2 gets red text and the red background while rows
            // 0, 1 and 3 get the gray pair; both branches set both values because holders are
            // reused across positions.
            if (position == getSelectPos()){
                item_volunteer_classify.setTextColor(context.getResources().getColor(R.color.text_red_v8));
                item_volunteer_classify.setBackground(context.getResources().getDrawable(R.drawable.shape_volunteer_classify_bg_red));
            }else {
                item_volunteer_classify.setTextColor(context.getResources().getColor(R.color.text_gray_v8));
                item_volunteer_classify.setBackground(context.getResources().getDrawable(R.drawable.shape_volunteer_classify_bg_gray));
            }
            // The listener is replaced on every bind and reports the position given at that bind;
            // with no listener set, the tap does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onClick(position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }
}
