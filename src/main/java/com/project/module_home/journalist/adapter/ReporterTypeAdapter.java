/*
 * Shows a list of reporter categories as rows, highlighting the ones marked selected and reporting
 * taps to an optional listener. The adapter stores the list it is given and reads it on every
 * bind, so a caller that changes items or selection flags must notify the adapter for rows to
 * repaint. The listener receives the tapped view and the row index; tapping does not change
 * selection itself.
 */
package com.project.module_home.journalist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.R;
import com.project.module_home.journalist.bean.ReporterTypeObj;

import java.util.List;

public class ReporterTypeAdapter extends RecyclerView.Adapter<ReporterTypeAdapter.ViewHolder> {
    private List<ReporterTypeObj> mItemList;
    private Context mContext;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public ReporterTypeAdapter(Context context, List<ReporterTypeObj> list) {
        mContext = context;
        mItemList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_repoter_type, parent, false);
        return new ViewHolder(view);
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        holder.item_type_name_text.setText(mItemList.get(pos).getCategoryName());

        // Each branch sets all three of background, text color and check-mark visibility, so a
        // recycled row never keeps the other state's look.
        if (mItemList.get(pos).isSelected()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#f3f3f3"));
            holder.item_type_name_text.setTextColor(Color.parseColor("#fe6d34"));
            holder.item_type_selected.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#f9f9f9"));
            holder.item_type_name_text.setTextColor(Color.parseColor("#4a4a4a"));
            holder.item_type_selected.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItemList != null ? mItemList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_type_name_text;
        ImageView item_type_selected;

        public ViewHolder(View itemView) {
            super(itemView);
            item_type_name_text = (TextView) itemView.findViewById(R.id.item_type_name_text);
            item_type_selected = (ImageView) itemView.findViewById(R.id.item_type_selected);
        }
    }
}
