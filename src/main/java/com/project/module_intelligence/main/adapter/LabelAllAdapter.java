/*
 * RecyclerView adapter for a label grid whose positions are grouped in rows of three. Each cell is
 * 100dp wide, scaled by the screen width against a 1080-pixel base, and 40dp tall. The first row
 * gets extra top spacing, and the third item is hidden but keeps its slot. Selected labels show
 * red text and the selected background. A tap passes the LabelObj and its position to the optional
 * listener.
 */
package com.project.module_intelligence.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.utils.ScreenUtils;
import com.project.intelligence.R;
import com.project.module_intelligence.main.obj.LabelObj;

import java.util.List;

/**
 * 标签Adapter
 */
public class LabelAllAdapter extends RecyclerView.Adapter<LabelAllAdapter.LabelViewHolder> {
    private Context mContext;
    private List<LabelObj> mItemList;

    private OnItemClickListener onItemClickListener;

    /**
     * The base width that scaleW is measured against.
     */
    private float defaultWidth = 1080f;

    /**
     * Equals the screen width divided by 1080, computed once in the constructor. A 720-pixel
     * screen gives about 0.667, and a 1080-pixel screen gives 1.
     */
    private float scaleW = 1f;

    public LabelAllAdapter(Context mContext, List<LabelObj> mItemList) {
        this.mContext = mContext;
        this.mItemList = mItemList;

        scaleW = ((float) ScreenUtils.getScreenWidth()) / defaultWidth;
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_label_all, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
        holder.setData(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The item is read from the list at click time, using the position captured at
                    // bind.
                    onItemClickListener.onClick(mItemList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mItemList != null ? mItemList.size() : 0;
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder {
        private TextView item_video_classify;

        public LabelViewHolder(View itemView) {
            super(itemView);

            item_video_classify = itemView.findViewById(R.id.item_video_classify);
        }

        public void setData(int position) {
            // INVISIBLE keeps the cell's space, so the grid stays aligned. The else branch makes
            // recycled holders visible again.
            if (position == 2) { //隐藏第三条
                item_video_classify.setVisibility(View.INVISIBLE);
            } else {
                item_video_classify.setVisibility(View.VISIBLE);
            }
            item_video_classify.setText(mItemList.get(position).getLabel());

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_video_classify.getLayoutParams();

            // position / 3 == 0 picks out the first row (positions 0–2), which gets 15dp top and
            // bottom margins. Later rows get only a 15dp bottom margin. For example, position 4
            // gives 4 % 3 = 1 and 4 / 3 = 1, so the else branch sets a bottom margin only.
            if (position % 3 == 0) {
                if (position / 3 == 0) { //第一行
                    layoutParams.setMargins(0, ScreenUtils.dip2px(15f), 0, ScreenUtils.dip2px(15f));
                } else { //非第一行的第一个
                    layoutParams.setMargins(0, 0, 0, ScreenUtils.dip2px(15f));
                }
            } else {
                if (position / 3 == 0) { //第一行
                    layoutParams.setMargins(ScreenUtils.dip2px(0f), ScreenUtils.dip2px(15f), 0, ScreenUtils.dip2px(15f));
                } else {
                    layoutParams.setMargins(ScreenUtils.dip2px(0f), 0, 0, ScreenUtils.dip2px(15f));
                }
            }

            // With a scaleW of about 0.667, the cell is two thirds of 100dp in pixels, and the int
            // cast drops the fraction.
            layoutParams.width = (int) (ScreenUtils.dip2px(100f) * scaleW);
            layoutParams.height = ScreenUtils.dip2px(40f);

            item_video_classify.setLayoutParams(layoutParams);

            // The selected flag picks both the text colour and the background, so recycled holders
            // always get both reset.
            if (mItemList.get(position).isSelected()) {
                item_video_classify.setTextColor(Color.parseColor("#EC191A"));
                item_video_classify.setBackgroundResource(R.drawable.shape_video_classify_bg_selected);
            } else {
                item_video_classify.setTextColor(Color.parseColor("#333333"));
                item_video_classify.setBackgroundResource(R.drawable.shape_video_classify_bg);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(LabelObj data, int position);
    }
}
