/*
 * Shows tags in a RecyclerView, giving each one a 15dp left margin and giving the last one a 15dp
 * right margin as well. Clicking a row reports the tag text and its position to an optional
 * OnItemClickListener.
 */
package com.project.module_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.utils.ScreenUtils;
import com.project.module_home.R;

import java.util.List;

public class SubjectTagListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> mItemList;

    public SubjectTagListAdapter(Context mContext, List<String> mItemList){
        this.mContext=mContext;
        this.mItemList = mItemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_subject_tag_list, parent, false);
        return new TagListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagListViewHolder viewHolder=(TagListViewHolder)holder;

        viewHolder.setData(position);

        // The click handler captures the position of this bind and is attached again every time
        // the row is bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped silently when no listener has been set.
                if(onItemClickLister != null) {
                    onItemClickLister.onItemClick(mItemList.get(position),position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mItemList != null ? mItemList.size() : 0;
    }

    class TagListViewHolder extends RecyclerView.ViewHolder{
        TextView item_subject_tag_text;
        public TagListViewHolder(@NonNull View itemView) {
            super(itemView);

            item_subject_tag_text = itemView.findViewById(R.id.item_subject_tag_text);

        }

        public void setData(int position){

            // The cast needs the TextView's parent in item_subject_tag_list to be a LinearLayout.
            LinearLayout.LayoutParams l_op= (LinearLayout.LayoutParams) item_subject_tag_text.getLayoutParams();
            // Example: with three tags, index 2 gets 15dp on both sides and indexes 0 and 1 get
            // only the left margin; the margins are set on every bind because the views are
            // recycled.
            if(position==mItemList.size()-1){
                l_op.setMargins(ScreenUtils.dip2px(15),0,ScreenUtils.dip2px(15),0);
            }else {
                l_op.setMargins(ScreenUtils.dip2px(15),0,0,0);
            }
            item_subject_tag_text.setLayoutParams(l_op);

            item_subject_tag_text.setText(mItemList.get(position));
        }
    }

    public interface OnItemClickListener{
        void onItemClick(String str,int position);
    }

    /**
     * Optional; set through setOnItemClickLister.
     */
    private OnItemClickListener onItemClickLister;

    public void setOnItemClickLister(OnItemClickListener onItemClickLister){
        this.onItemClickLister=onItemClickLister;
    }
}
