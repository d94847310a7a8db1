package com.project.module_home.volunteerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.R;
import com.project.module_home.volunteerview.bean.VolunteerRankObj;
import com.project.module_home.volunteerview.holder.VolunteerRankViewHolder;

import java.util.List;

/**
 * The volunteer ranking: personal rows (time given) or club rows, whose heat icon follows the
 * chosen sort. The list is the caller's; it notifies after changing it.
 */
public class VolunteerRankAdapter extends RecyclerView.Adapter<VolunteerRankViewHolder> {

    private final Context context;
    private final List<VolunteerRankObj> list;
    private boolean isPersonalFlag;
    private String sortType;

    public VolunteerRankAdapter(Context context, List<VolunteerRankObj> list) {
        this.context = context;
        this.list = list;
    }

    public void setPersonalFlag(boolean personalFlag) {
        this.isPersonalFlag = personalFlag;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    @Override
    public VolunteerRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_volunteer_rank, parent, false);
        return new VolunteerRankViewHolder(view, isPersonalFlag, sortType);
    }

    @Override
    public void onBindViewHolder(VolunteerRankViewHolder holder, int position) {
        holder.setData(list, position, sortType);
    }

    /**
     * The personal flag is fixed in a holder when it is built, so holders are kept apart by it.
     */
    @Override
    public int getItemViewType(int position) {
        return isPersonalFlag ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
