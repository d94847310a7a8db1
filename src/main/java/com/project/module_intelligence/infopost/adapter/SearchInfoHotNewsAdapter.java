/*
 * Shows a ranked list of hot posts, with each row getting its 1-based rank, the post content and
 * its view count. Tapping a row opens a detail screen chosen by the post's intel kind. The adapter
 * keeps the caller's list by reference, so the caller has to call a RecyclerView notify method
 * after changing it. onBindViewHolder fills each row and wires its click, and skip turns the
 * clicked item into an Intent that carries the item's innerId.
 */
package com.project.module_intelligence.infopost.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.intelligence.R;
import com.project.module_intelligence.infopost.activity.BaoliaoDetailActivity;
import com.project.module_intelligence.infopost.activity.InformationDetailActivity;
import com.project.module_intelligence.infopost.activity.QuestionDetailActivity;
import com.project.module_intelligence.infopost.obj.QuestionHotObj;

import java.util.List;

/**
 * 搜索热贴的Adapter
 * 热门资讯
 */
public class SearchInfoHotNewsAdapter extends RecyclerView.Adapter<SearchInfoHotNewsAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Shared with the caller and not copied; a null list is treated as empty by getItemCount.
     */
    private List<QuestionHotObj> mItemList;

    public SearchInfoHotNewsAdapter(Context context, List<QuestionHotObj> mList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mItemList = mList;
    }

    @Override
    public SearchInfoHotNewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_search_hot_news, parent, false);
        SearchInfoHotNewsAdapter.ViewHolder viewHolder = new SearchInfoHotNewsAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchInfoHotNewsAdapter.ViewHolder holder, final int position) {
        //1、序号的颜色要变
        //2、内容文字
        //3、跳转页面
        if (position <= 2)
            holder.item_news_num_text.setTextColor(Color.parseColor("#EC191A"));
        else
            holder.item_news_num_text.setTextColor(Color.parseColor("#333333"));
        // The rank is position plus one, so positions 0, 1 and 2 show 1, 2 and 3 and are the three
        // rows colored differently above. The empty-string prefix turns the int into text, because
        // setText(int) would be read as a string resource id.
        holder.item_news_num_text.setText("" + (position + 1));
        holder.item_news_content_text.setText(mItemList.get(position).getContent());
        // A view count of zero hides the count with INVISIBLE rather than GONE, so the view keeps
        // its space and the row layout does not shift. The text is set below either way.
        if (mItemList.get(position).getViewCount() == 0) {
            holder.tv_hot_degree.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_hot_degree.setVisibility(View.VISIBLE);
        }
        holder.tv_hot_degree.setText("" + mItemList.get(position).getViewCount());
        //添加点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Looks up the item by the position captured when this row was bound and hands it to
            // skip.
            @Override
            public void onClick(View view) {
                //点击事件发生时触发该方法，传递当前Item的position
                skip(mItemList.get(position));
            }
        });
    }

    /**
     * 按情报类型跳转到对应的详情页，传入innerId
     */
    private void skip(QuestionHotObj obj) {
        // Kind 2 opens the question detail and kind 3 opens the baoliao detail. Every other kind,
        // unknown values included, falls back to the information detail. All three screens get the
        // same contentid extra holding innerId.
        int intelKind = obj.getIntelKind();
        String innerId = obj.getInnerId();
        Intent i;
        if (intelKind == 2) {
            //问答
            i = new Intent(mContext, QuestionDetailActivity.class);
            i.putExtra("contentid", innerId);
        } else if (intelKind == 3) {
            //爆料
            i = new Intent(mContext, BaoliaoDetailActivity.class);
            i.putExtra("contentid", innerId);
        } else {
            //分享情报
            i = new Intent(mContext, InformationDetailActivity.class);
            i.putExtra("contentid", innerId);
        }
        // The activity is started from the Context given to the constructor.
        mContext.startActivity(i);
    }

    @Override
    public int getItemCount() {
        return mItemList != null ? mItemList.size() : 0;
    }

    /**
     * Finds the three TextViews once per inflated row, so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_news_num_text;
        TextView item_news_content_text;
        TextView tv_hot_degree;

        public ViewHolder(View view) {
            super(view);
            item_news_num_text = (TextView) view.findViewById(R.id.item_news_num_text);
            item_news_content_text = (TextView) view.findViewById(R.id.item_news_content_text);
            tv_hot_degree = (TextView) view.findViewById(R.id.tv_hot_degree);
        }
    }

}
