/*
 * Backs the editable list of current channels. Each row shows the channel's shortened name, the
 * row matching channelId is highlighted, and in edit mode rows show a delete icon and can be
 * dragged. Row touches are sorted into clicks, sent to onItemClickListener, and drags, sent to
 * mDragStartListener. The ItemTouchHelperAdapter callbacks onItemMove and onItemDismiss then
 * reorder or remove entries in dataList and notify the RecyclerView. isEditing is the shared
 * switch read by binding, touch handling, view types and deleteItem.
 */
package com.project.module_home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.Channel;
import com.project.module_home.R;
import com.project.module_home.holder.CurrentChannelHolder;
import com.project.module_home.listener.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;

public class MyChannelAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter{

    public ArrayList<Channel> dataList;
    private Context mContext;
    private boolean isEditing = false;  // 判断item是否可删除
    private OnStartDragListener mDragStartListener;
    private String channelId = "";
    /**
     * Measured height of the most recently pre-drawn row; 0 until some row has been drawn.
     */
    private int itemHeight;
    public RecyclerOnItemClickListener onItemClickListener;

    /**
     * Does not notify the adapter, so rows already bound keep their delete icon state and view
     * type until the caller rebinds them.
     */
    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }

    public void setChannelId(String channelId){
        this.channelId = channelId;
    }

    public void setDataList(ArrayList<Channel> dataList) {
        // The list is used as given, not copied, and moves and dismissals below edit this same
        // list.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public MyChannelAdapter(ArrayList<Channel> dataList, Context context,
                            OnStartDragListener dragStartListener) {
        this.dataList = dataList;
        mContext = context;
        mDragStartListener = dragStartListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pull_current_channel, parent, false);
        // The listener removes itself after its first pre-draw. Returning true lets the draw
        // go ahead.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                itemHeight = view.getMeasuredHeight();
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        return new CurrentChannelHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int itemId) {
        final CurrentChannelHolder holder = (CurrentChannelHolder)holder1;
        // channelname must not be null, since equals and length are called on it.
        String channelName = dataList.get(itemId).channelname;
        // A row named exactly "频道" keeps its slot in the list but draws nothing, because INVISIBLE
        // still takes up space.
        if(channelName.equals("频道")){
            holder.tvTitle.setVisibility(View.INVISIBLE);
            holder.flContainer.setVisibility(View.INVISIBLE);
        }else{
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.flContainer.setVisibility(View.VISIBLE);
        }

        // The size follows the full name length: names over 3 characters get 13 sp and others 16
        // sp, even though getChannleName may shorten the text actually shown.
        if(channelName.length() > 3){
            holder.tvTitle.setTextSize(13);
        }else{
            holder.tvTitle.setTextSize(16);
        }
        holder.tvTitle.setText(getChannleName(channelName));//过滤频道名称

        // With no current channelId every title is lgt_black; otherwise only the row whose
        // channelid matches turns yellow.
        if(!TextUtils.isEmpty(channelId)){
            if(channelId.equals(dataList.get(itemId).channelid)){
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.yellow));
            }else{
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.lgt_black));
            }
        }else{
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.lgt_black));
        }

        holder.flContainer.setOnTouchListener(new View.OnTouchListener() {

            // Down position in raw screen pixels, kept per listener for the move and up checks.
            private float downX;
            private float downY;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                int masked = action & MotionEvent.ACTION_MASK;
                switch (masked) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = motionEvent.getRawX();
                        downY = motionEvent.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if(onItemClickListener == null)
                            return false;
                        // Outside edit mode every release counts as a click, however far the
                        // finger moved. getAdapterPosition is read at touch time rather than using
                        // itemId, so a row that has since moved reports its current position.
                        if(!isEditing) {
                            onItemClickListener.onItemClick(view,holder.getAdapterPosition());
                            return false;
                        }

                        float disX = motionEvent.getRawX() - downX;
                        float disY = motionEvent.getRawY() - downY;
                        // In edit mode a release within 5 px of the down point on both axes is a
                        // click; a larger distance was a drag and is not reported.
                        if (Math.abs(disX) < 5 && Math.abs(disY) < 5) {
                            onItemClickListener.onItemClick(view,holder.getAdapterPosition());
                            return false;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if(isEditing) {
                            float disX = motionEvent.getRawX() - downX;
                            float disY = motionEvent.getRawY() - downY;
                            // onStartDrag is called on every move event past 5 px, not once per
                            // gesture.
                            if (Math.abs(disX) >= 5 || Math.abs(disY) >= 5) {
                                mDragStartListener.onStartDrag(holder);
                            }
                        }
                        break;
                    }
                }
                return false;
            }
        });

        if (isEditing){
            holder.ivDelete.setVisibility(View.VISIBLE);
        }else{
            holder.ivDelete.setVisibility(View.INVISIBLE);
        }
    }

    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    public int getItemViewType(int position) {
        // Both values inflate the same layout, since onCreateViewHolder ignores viewType.
        if(isEditing){
            return 1;
        }else{
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void deleteItem(int position) {
        // Only notifies, so the entry must already be gone from dataList, because getItemCount
        // reads its size. Outside edit mode nothing is notified.
        if (isEditing){
            notifyItemRemoved(position);
        }
    }

    public ArrayList<Channel> getDataList() {
        return dataList;
    }

    public void setOnItemClickListener(RecyclerOnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift the items in between by one instead of trading the two endpoints.
        // Moving 1 to 4 swaps (1,2), (2,3) and (3,4), so the item lands at 4 and old items 2 to 4
        // move up to 1 to 3. Equal positions swap nothing but still notify.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(dataList, i, i + 1);
            }
        } else if (fromPosition > toPosition) {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(dataList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    public String getChannleName(String name){
        // Names over 4 characters are cut to their first 3: a 5-character name shows 3 characters,
        // while a 4-character name shows whole.
        if(name.length() > 4){
            name = name.substring(0,3);
        }
        return name;
    }
}
