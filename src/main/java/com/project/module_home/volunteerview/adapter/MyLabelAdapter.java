package com.project.module_home.volunteerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.module_home.R;
import com.project.module_home.volunteerview.bean.Label;

import java.util.ArrayList;

/**
 * The labels a user has chosen, as a grid. In edit mode each label shows its delete mark and a tap
 * removes it (the caller does the removal through the click listener). The placeholder label
 * "标签" keeps its slot but is not drawn.
 */
public class MyLabelAdapter extends RecyclerView.Adapter<MyLabelAdapter.LabelHolder> {

    public ArrayList<Label> dataList;
    private final Context mContext;
    private boolean isEditing = false;
    /** measured height of the last drawn item; 0 until one has been drawn */
    private int itemHeight;
    private RecyclerOnItemClickListener onItemClickListener;

    public MyLabelAdapter(ArrayList<Label> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
    }

    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }

    public void setDataList(ArrayList<Label> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public ArrayList<Label> getDataList() {
        return dataList;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setOnItemClickListener(RecyclerOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only notifies: the caller has already taken the label out of dataList.
     */
    public void deleteItem(int position) {
        notifyItemRemoved(position);
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pull_current_channel, parent, false);
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                itemHeight = view.getMeasuredHeight();
                return true;
            }
        });
        return new LabelHolder(view);
    }

    @Override
    public void onBindViewHolder(LabelHolder holder, final int position) {
        Label label = dataList.get(position);
        boolean placeholder = "标签".equals(label.lable);
        holder.itemView.setVisibility(placeholder ? View.INVISIBLE : View.VISIBLE);
        holder.name.setText(label.lable);
        holder.delete.setVisibility(isEditing && !placeholder ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class LabelHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView delete;

        LabelHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_pull_current_channel);
            delete = itemView.findViewById(R.id.iv_pull_current_delete);
        }
    }
}
