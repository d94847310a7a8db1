/*
 * Binds each LabelObj to an inflated item view, showing its label text in a selected or unselected
 * style, and reports taps to an optional listener. The adapter keeps the caller's list reference,
 * so the selection state is read from each entry's isSelected at bind time. onBindViewHolder
 * passes the position to the holder's setData, which looks up the same list by index to set
 * visibility, margins, text and colors.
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

public class LabelListAdapter extends RecyclerView.Adapter<LabelListAdapter.LabelViewHolder> {

    private Context mContext;
    /**
     * The caller's list is held by reference, not copied. A null list is shown as zero items.
     */
    private List<LabelObj> mItemList;


    public LabelListAdapter(Context context, List<LabelObj> itemList) {
        this.mContext = context;
        this.mItemList = itemList;
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_classify, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LabelViewHolder holder, final int position) {
        // A new click listener is set on every bind, so a recycled view reports the entry and
        // position it was last bound to. Taps do nothing while no listener is set.
        holder.setData(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(mItemList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView binds nothing instead of throwing.
        return mItemList != null ? mItemList.size() : 0;
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder {

        private TextView item_video_classify;

        public LabelViewHolder(View view) {
            super(view);
            item_video_classify = view.findViewById(R.id.item_video_classify);
        }

        public void setData(int pos) {
            // The entry at position 2 is hidden with GONE. The else branch sets VISIBLE again
            // because a recycled holder may still be GONE from an earlier bind.
            if (pos == 2) {
                item_video_classify.setVisibility(View.GONE);
            } else {
                item_video_classify.setVisibility(View.VISIBLE);
            }
            item_video_classify.setText(mItemList.get(pos).getLabel());
            // The cast requires the text view's parent to be a LinearLayout, and the margins are
            // changed on the existing params object in place.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item_video_classify.getLayoutParams();
            // The last position is checked before the first. A one-item list (pos 0 == size - 1)
            // therefore gets 10dp left and 15dp right, not the 15dp left margin of the first-item
            // branch.
            if (pos == mItemList.size() - 1) {
                params.setMargins(ScreenUtils.dip2px(10), 0, ScreenUtils.dip2px(15), 0);
            } else if (pos == 0) {
                params.setMargins(ScreenUtils.dip2px(15), 0, 0, 0);
            } else {
                params.setMargins(ScreenUtils.dip2px(10), 0, 0, 0);
            }
            // Both branches set the text color and the background, so a recycled view never keeps
            // the other state's style.
            if (mItemList.get(pos).isSelected()) {
                item_video_classify.setTextColor(Color.parseColor("#EC191A"));
                item_video_classify.setBackgroundResource(R.drawable.shape_video_classify_bg_selected);
            } else {
                item_video_classify.setTextColor(Color.parseColor("#B7B7B7"));
                item_video_classify.setBackgroundResource(R.drawable.shape_video_classify_bg);
            }
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(LabelObj obj, int pos);
    }

}
