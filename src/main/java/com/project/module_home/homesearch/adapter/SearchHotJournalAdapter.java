/*
 * Shows a horizontal list of hot reporters by name. Tapping one opens that reporter's center page
 * with its client id and isVolunteer set to false. The list is kept by reference. Item spacing
 * depends on the position, so the first and last items get wider outer margins.
 */
package com.project.module_home.homesearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.utils.ScreenUtils;
import com.project.module_home.R;
import com.project.module_home.homesearch.bean.SearchHotReporters;

import java.util.List;

//热门记者adapter
public class SearchHotJournalAdapter extends RecyclerView.Adapter<SearchHotJournalAdapter.ViewHolder>{

    List<SearchHotReporters> mItemList;
    private LayoutInflater mInflater;
    private Context context;
    public SearchHotJournalAdapter(Context context, List<SearchHotReporters> list){
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mItemList = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView adds the view itself.
        View itemView = mInflater.inflate(R.layout.item_search_hot_journal,parent, false);
        SearchHotJournalAdapter.ViewHolder viewHolder = new SearchHotJournalAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The cast requires the item's TextView to sit inside a LinearLayout, and its margins are
        // changed in place on that params object.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.item_search_hot_journal.getLayoutParams();

        // Outer edges get 15dp and the gaps between items get 8dp. For example, three items get
        // 15/8, 8/8 and 8/15. With a single item only this first branch runs, giving 15 on the
        // left and 8 on the right.
        if(position==0){
            layoutParams.setMargins(ScreenUtils.dip2px(15),0,ScreenUtils.dip2px(8),0);
        }else {
            if(position==mItemList.size()-1){
                layoutParams.setMargins(ScreenUtils.dip2px(8),0,ScreenUtils.dip2px(15),0);
            }else {
                layoutParams.setMargins(ScreenUtils.dip2px(8),0,ScreenUtils.dip2px(8),0);
            }
        }

        holder.item_search_hot_journal.setText(mItemList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the item at the position captured when the row was bound.
                ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity").withString("clientUserId",
                        mItemList.get(position).getClientId()).withBoolean("isVolunteer", false).navigation();

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mItemList!=null?mItemList.size():0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView item_search_hot_journal;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_search_hot_journal = itemView.findViewById(R.id.item_search_hot_journal);

        }
    }

}
