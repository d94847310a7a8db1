/*
 * Adapter that inflates one row for each TopicSuggestionObj, fills it through
 * TopicSuggestionViewHolder.fillData, and on a tap passes the row's position to a
 * RecyclerOnItemClickListener looked up at tap time. It keeps the caller's list, so the owner
 * changes that list and then calls notifyDataSetChanged.
 */
package com.project.module_intelligence.infotopic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.intelligence.R;
import com.project.module_intelligence.infotopic.holder.TopicSuggestionViewHolder;
import com.project.module_intelligence.infotopic.obj.TopicSuggestionObj;

import java.util.List;

/**
 * 描述:话题推荐
 */

public class TopicSuggestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 列表数据
     */
    List<TopicSuggestionObj> topicList;
    /**
     * May stay null; taps are then ignored.
     */
    RecyclerOnItemClickListener onItemClickListener;

    public TopicSuggestionListAdapter(List<TopicSuggestionObj> list) {
        // No copy is made; adding to or clearing the caller's list is what changes the rows.
        this.topicList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View topicImageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_suggestion_list, parent, false);
        //View组合成ViewHolder
        TopicSuggestionViewHolder viewHolder = new TopicSuggestionViewHolder(topicImageView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int tempPosition) {
        //绑定数据到特定位置
        TopicSuggestionObj topicItem = topicList.get(tempPosition);
        TopicSuggestionViewHolder viewHolder = (TopicSuggestionViewHolder) holder;
        viewHolder.fillData(topicItem);
        // The handler is attached on every bind and checks the listener only when tapped, so a
        // listener set after binding still works.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // tempPosition is the position captured at bind time; the listener uses it to
                    // index the same list.
                    onItemClickListener.onItemClick(v, tempPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return topicList == null ? 0 : topicList.size();
    }

    /**
     * 设置Item点击事件
     */
    public void setOnItemClickListener(final RecyclerOnItemClickListener onItemClick) {
        this.onItemClickListener = onItemClick;
    }
}
