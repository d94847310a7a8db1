/*
 * Lists live history records in a RecyclerView, inflating one row per record and handing the data
 * to NewLiveHisViewHolder for binding. Each row's root view gets the adapter itself as its click
 * listener. The bound record is stored as that view's tag, so onClick can pass the record to the
 * item listener without a position lookup. setList swaps the whole list reference and redraws
 * every row.
 */
package com.project.module_recorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_recorder.R;
import com.project.module_recorder.bean.LiveHisInfo;
import com.project.module_recorder.holder.NewLiveHisViewHolder;

import java.util.List;

public class LiveListAdapter extends RecyclerView.Adapter<NewLiveHisViewHolder> implements View.OnClickListener {

    /**
     * Must be non-null before the RecyclerView asks for the count, since getItemCount calls size
     * on it directly.
     */
    private List<LiveHisInfo> list = null;
    private Context context;
    //----组件点击监听器
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public LiveListAdapter(List<LiveHisInfo> list,Context context) {
        this.list = list;
        this.context = context;
    }

    public void setList(List<LiveHisInfo> list){
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public NewLiveHisViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_item_live_recycler_view,viewGroup, false);
        NewLiveHisViewHolder viewHolder = new NewLiveHisViewHolder(view);
        // One listener object serves every row; which record was tapped comes from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NewLiveHisViewHolder viewHolder, int position) {
        // 在Item展现到界面之前将值动态赋予布局控件
        if(list.size() > 0) {
            viewHolder.fillData(list.get(position),context,position);
            // The tag is rewritten on every bind because holders are recycled, and a stale tag
            // would report the wrong record on click.
            viewHolder.itemView.setTag(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        if (null != mOnItemClickListener) {
            //---注意：此处进行监听者的回调，并将click的view和当前的数据实体返回去---
            mOnItemClickListener.onItemClick(view, (LiveHisInfo) view.getTag());
        }
    }

    /**
     * 描述：OnRecyclerViewItemClickListener
     * <p>创建数据接口，用于activity或者fragment中实现<br>
     * 完成一些业务操作，如跳转，toast等。
     */
    public static interface OnRecyclerViewItemClickListener {

        public void onItemClick(View view, LiveHisInfo data);

    }


    /**
     * 用于设置item点击监听
     *
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }



}
