/*
 * Shows a list of strings as plain text rows in the item_tv2 layout, with no click handling.
 */
package com.project.module_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.R;

import java.util.List;

public class TagLongImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<String> dataList;

    public TagLongImgAdapter(Context context, List<String> dataList){
        this.inflater=LayoutInflater.from(context);
        this.dataList =dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_tv2,parent,false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder viewHolder=(TagViewHolder)holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so setData is never reached.
        return dataList==null?0:dataList.size();
    }

    class TagViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_tag;

        public TagViewHolder(View itemView) {
            super(itemView);
            // The item_tv2 layout reuses the item_subject_tag_text id for its TextView.
            tv_tag=itemView.findViewById(R.id.item_subject_tag_text);
        }

        public void setData(int position){

            tv_tag.setText(dataList.get(position));
        }
    }
}
