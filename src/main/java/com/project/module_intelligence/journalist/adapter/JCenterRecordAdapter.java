/*
 * Lists a volunteer's activity records beneath a summary block, using a header adapter whose type
 * arguments include VolRecordHeaderData and ActivityRecordObj. Separate create and bind pairs
 * handle header, top, item and footer rows. The header row inflates a channel layout into an empty
 * TopHolder and binds nothing. The top row shows duration, count and rank from getTop(), and each
 * item row reads its record through getItem(position). All inflation goes through the one
 * LayoutInflater built in the constructor, and no footer holder is created.
 */
package com.project.module_intelligence.journalist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.intelligence.R;
import com.project.module_intelligence.journalist.obj.ActivityRecordObj;
import com.project.module_intelligence.journalist.obj.VolRecordHeaderData;

public class JCenterRecordAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, VolRecordHeaderData, String, ActivityRecordObj, String> {

    private Context context;
    private LayoutInflater inflater;


    /**
     * The inflater is created once here and reused by every onCreate call. The context therefore
     * has to be non-null at construction, because LayoutInflater.from reads a system service from
     * it.
     */
    public JCenterRecordAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

    }


    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it (false), so its layout
        // params come from the RecyclerView and the RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_top_headline_channel, parent, false);
        return new TopHolder(view);
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_volunteer_record_headview, parent, false);
        return new RecordHeadViewHolder(view);
    }

    /**
     * RecordHeadViewHolder.setData dereferences the object returned by getTop(), so a top object
     * must be set before this row is bound.
     */
    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((RecordHeadViewHolder) holder).setData(getTop());
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View inflateView = inflater.inflate(R.layout.item_volunteer_record_list, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(inflateView);
        return itemViewHolder;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Binding is delegated to the holder, which fetches its own record using the position
        // passed in here.
        itemViewHolder.setData(position);
    }

    /**
     * This is a non-static inner class, so setData can call the outer adapter's getItem.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_activity_name, tv_activity_time, tv_sign_time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_activity_name = itemView.findViewById(R.id.tv_activity_name);
            tv_activity_time = itemView.findViewById(R.id.tv_activity_time);
            tv_sign_time = itemView.findViewById(R.id.tv_sign_time);
        }

        public void setData(int position) {
            ActivityRecordObj itemData = getItem(position);
            String activityName = itemData.getActivityName();
            String activityTime = itemData.getActivityTime();
            // tv_sign_time is filled from getActivityStartTime, while tv_activity_time gets
            // getActivityTime.
            String activityStartTime = itemData.getActivityStartTime();
            tv_activity_name.setText(activityName);
            tv_activity_time.setText(activityTime);
            tv_sign_time.setText(activityStartTime);
        }
    }

    class RecordHeadViewHolder extends RecyclerView.ViewHolder {
        private TextView tvActivityDuration, tvActivityTimes, tvActivityRank;

        public RecordHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            tvActivityDuration = itemView.findViewById(R.id.tv_activity_duration);
            tvActivityTimes = itemView.findViewById(R.id.tv_activity_times);
            tvActivityRank = itemView.findViewById(R.id.tv_activity_rank);
        }

        /**
         * Duration, count and rank are taken straight from the header object's getters, with no
         * formatting or null check.
         */
        public void setData(VolRecordHeaderData data) {
            tvActivityDuration.setText(data.getActivityTime());
            tvActivityTimes.setText(data.getAmount());
            tvActivityRank.setText(data.getRankNo());
        }
    }

    /**
     * It holds only the inflated channel view, because onBindHeaderViewHolder has nothing to set
     * on it.
     */
    class TopHolder extends RecyclerView.ViewHolder {

        public TopHolder(View itemView) {
            super(itemView);
        }
    }

}
