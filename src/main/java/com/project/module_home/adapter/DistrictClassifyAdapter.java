/*
 * Shows each DistrictObj in the list as a clickable label item. Whether an item looks selected
 * comes from the object's isSelect at bind time: selected items get red text and the selected
 * background, the rest grey text and the plain background. Clicks are passed with the item and its
 * position to the listener set through setOnItemClickListener. The adapter never changes selection
 * itself, so callers update the objects and notify it to redraw.
 */
package com.project.module_home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.utils.ScreenUtils;
import com.project.module_home.R;
import com.project.module_home.bean.DistrictObj;

import java.util.List;

public class DistrictClassifyAdapter extends RecyclerView.Adapter<DistrictClassifyAdapter.DistrictClassifyViewHolder> {
    private Context context;
    private List<DistrictObj> list;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list by reference, so later changes to it show only after a notify call.
     */
    public DistrictClassifyAdapter(Context context, List<DistrictObj> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DistrictClassifyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_district_classify, viewGroup, false);
        return new DistrictClassifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DistrictClassifyViewHolder holder, final int position) {
        holder.setData(position);
        // A fresh listener is set on every bind, and position is the value captured at that bind,
        // used to look up the item when clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(list.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class DistrictClassifyViewHolder extends RecyclerView.ViewHolder {

        private TextView item_district_classify;

        public DistrictClassifyViewHolder(View itemView) {
            super(itemView);
            item_district_classify = itemView.findViewById(R.id.item_district_classify);

        }

        public void setData(int position) {
            // Reads the outer adapter's list, so it must only be called with an index inside it.
            DistrictObj districtObj = list.get(position);
            item_district_classify.setText(districtObj.getLabelName());

            // The text view's parent must be a LinearLayout for this cast to succeed.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_district_classify.getLayoutParams();
            // Every item gets a 10dp left margin, and the last one also gets 15dp on the right so
            // it stands off the end.
            if (position == (list.size() - 1)) {
                layoutParams.setMargins(ScreenUtils.dip2px(10), 0, ScreenUtils.dip2px(15), 0);
            } else {
                layoutParams.setMargins(ScreenUtils.dip2px(10), 0, 0, 0);
            }

            // Both branches set color and background because a recycled holder still carries the
            // previous item's look.
            if (list.get(position).isSelect()) {
                item_district_classify.setTextColor(Color.parseColor("#EC191A"));
                item_district_classify.setBackgroundResource(R.drawable.home_shape_video_classify_bg_selected);
            } else {
                item_district_classify.setTextColor(Color.parseColor("#B7B7B7"));
                item_district_classify.setBackgroundResource(R.drawable.home_shape_video_classify_bg);
            }

        }
    }

    public interface OnItemClickListener {
        void onClick(DistrictObj districtObj, int position);
    }

    /**
     * Clicks that happen before a listener is set are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
