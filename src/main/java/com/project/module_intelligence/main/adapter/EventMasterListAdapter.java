/*
 * RecyclerView adapter that binds EventMasterObj items to cards. Each card shows an avatar loaded
 * through Universal Image Loader, a badge picked by user type, a name and a unit line.
 * ViewHolder.setData reads the adapter's list directly, both for item fields and for the list size
 * that decides edge margins. The list is kept as passed in, so later changes to it need an adapter
 * notify call. A tap on a card is passed to the optional listener with its position.
 */
package com.project.module_intelligence.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.utils.ScreenUtils;
import com.project.intelligence.R;
import com.project.module_intelligence.main.obj.EventMasterObj;

import java.util.List;

/**
 * 活动大师列表-适配器
 */
public class EventMasterListAdapter extends RecyclerView.Adapter<EventMasterListAdapter.ViewHolder> {
    private Context mContext;

    /**
     * Shared with ViewHolder.setData, which reads items and the list size from this field.
     */
    private List<EventMasterObj> mItemList;

    private OnItemClickListener onItemClickListener;

    public EventMasterListAdapter(Context mContext, List<EventMasterObj> mItemList) {
        this.mContext = mContext;
        this.mItemList = mItemList;
    }

    @NonNull
    @Override
    public EventMasterListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_event_master_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventMasterListAdapter.ViewHolder holder, int position) {
        // The position is captured at bind time, so a click reports the position the row had when
        // it was last bound.
        holder.setData(mItemList.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can exist before any data arrives.
        return mItemList != null ? mItemList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_event_root_view;

        private ImageView item_event_master_avatar;

        private ImageView item_event_master_tag;

        private TextView item_event_master_name;

        private TextView item_event_master_unit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            item_event_root_view = itemView.findViewById(R.id.item_event_root_view);
            item_event_master_avatar = itemView.findViewById(R.id.item_event_master_avatar);
            item_event_master_tag = itemView.findViewById(R.id.item_event_master_tag);
            item_event_master_name = itemView.findViewById(R.id.item_event_master_name);
            item_event_master_unit = itemView.findViewById(R.id.item_event_master_unit);
        }

        /**
         * Sets the outer margins by position. The first card gets 15dp on the left, the last gets
         * 8dp left and 15dp right, and the rest get 8dp left. For a 3-item list that gives 15/0,
         * 8/0 and 8/15 (left/right). A one-item list hits the first branch, so it gets no right
         * margin.
         */
        public void setData(EventMasterObj data, int position) {
            // The cast requires the card root's parent to be a LinearLayout.
            LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) item_event_root_view.getLayoutParams();
            if (position == 0) {
                rootParams.setMargins(ScreenUtils.dip2px(15f), 0, 0, 0);
            } else if (position == mItemList.size() - 1) {
                rootParams.setMargins(ScreenUtils.dip2px(8f), 0, ScreenUtils.dip2px(15f), 0);
            } else {
                rootParams.setMargins(ScreenUtils.dip2px(8f), 0, 0, 0);
            }
            // Each branch sets all four margins, so a recycled holder never keeps margins from its
            // earlier position.
            item_event_root_view.setLayoutParams(rootParams);

            // Uses the default image as the placeholder while the avatar loads.
            DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 500);
            ImageLoader.getInstance().displayImage(mItemList.get(position).getHeadImg(), item_event_master_avatar, options);

            // 32为智库专家，为空不显示标签
            String userType = mItemList.get(position).getUserType();
            // A null or empty type hides the badge.
            if (TextUtils.isEmpty(userType)) {
                item_event_master_tag.setVisibility(View.GONE);
            } else {
                // "2" shows the red badge, "4" and "32" the blue one, and "8", "1" and "16" the
                // yellow one. Any other value hides the badge. Every branch sets visibility, so
                // recycled holders never show a stale badge.
                if (userType.equals("2")) {
                    item_event_master_tag.setVisibility(View.VISIBLE);
                    item_event_master_tag.setImageResource(R.mipmap.info_red_big_v9);
                } else if (userType.equals("4")) {
                    item_event_master_tag.setVisibility(View.VISIBLE);
                    item_event_master_tag.setImageResource(R.mipmap.info_blue_big_v9);
                } else if (userType.equals("8")) {
                    item_event_master_tag.setVisibility(View.VISIBLE);
                    item_event_master_tag.setImageResource(R.mipmap.info_yellow_big_v9);
                } else if (userType.equals("1")) {
                    item_event_master_tag.setVisibility(View.VISIBLE);
                    item_event_master_tag.setImageResource(R.mipmap.info_yellow_big_v9);
                } else if (userType.equals("16")) {
                    item_event_master_tag.setVisibility(View.VISIBLE);
                    item_event_master_tag.setImageResource(R.mipmap.info_yellow_big_v9);
                } else if (userType.equals("32")) {
                    item_event_master_tag.setVisibility(View.VISIBLE);
                    item_event_master_tag.setImageResource(R.mipmap.info_blue_big_v9);
                } else {
                    item_event_master_tag.setVisibility(View.GONE);
                }
            }

            // The name comes from getReporterName.
            item_event_master_name.setText(mItemList.get(position).getReporterName());

            // The constant-first equals keeps this test null-safe, because userType may be null
            // here. Type "32" shows the unit with an expert suffix, and all other types show
            // getBigshotType.
            if ("32".equals(userType)) {
                item_event_master_unit.setText(mItemList.get(position).getUnit() + "·智库专家");
            } else {
                item_event_master_unit.setText(mItemList.get(position).getBigshotType());
            }
        }
    }

    /**
     * Click handlers read this field at click time, so a listener set after binding still takes
     * effect.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
