/*
 * Shows an article's comments in a RecyclerView. Each row uses CommentHolder, which finds its
 * three TextViews once and fills them in bindView from the comment bound to it.
 */
package com.cyvirex.daily.module_news.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib_common.bean.comment.CommentResponse;
import com.cyvirex.daily.module_news.R;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.TimeUtils;

import java.util.List;

/**
 * The comments of an article: each with its author, text and time.
 */
public class CommentAdapter extends BaseRecyclerAdapter<CommentResponse.CommentBean> {

    public CommentAdapter(List<CommentResponse.CommentBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so viewType is not read.
        return new CommentHolder(parent);
    }

    private static class CommentHolder extends BaseRecyclerViewHolder<CommentResponse.CommentBean> {

        private final TextView tvName;
        private final TextView tvContent;
        private final TextView tvTime;

        CommentHolder(ViewGroup parent) {
            super(parent, R.layout.module_news_item_comment);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void bindView() {
            // Name and content are set as given, so null fields show as empty text.
            tvName.setText(mData.nick_name);
            tvContent.setText(mData.content);
            // A created_at of 0 shows no time at all rather than a formatted zero time; any other
            // value goes through TimeUtils.formatTime.
            tvTime.setText(mData.created_at == 0 ? "" : TimeUtils.formatTime(mData.created_at));
        }
    }
}
