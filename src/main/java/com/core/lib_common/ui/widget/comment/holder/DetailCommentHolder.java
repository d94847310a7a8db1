/*
 * Shows one comment row and lets its owner delete it. The constructor wires the delete button
 * once, and bindView fills the views from mData each time the row is bound. A tap posts the
 * comment id to the delete endpoint, and only after the server reports success is the listener
 * given the row's position, so the page can drop the row.
 */
package com.core.lib_common.ui.widget.comment.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.lib_common.R;
import com.core.lib_common.bean.comment.CommentResponse;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.network.compatible.APICallBack;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DateUtils;

/**
 * A comment under an article: the writer's picture and name, the text, when it was written, and for
 * the reader's own comments a delete button (the server deletes it, then the page takes the row out).
 */
public class DetailCommentHolder extends BaseRecyclerViewHolder<CommentResponse.CommentBean> {

    public interface OnDeleteCommentListener {
        void onDeleteComment(int position);
    }

    /**
     * May be null; then a successful delete leaves the row on screen.
     */
    private final OnDeleteCommentListener listener;

    public DetailCommentHolder(ViewGroup parent, OnDeleteCommentListener listener) {
        super(parent, R.layout.core_item_detail_comment);
        this.listener = listener;
        // Set once per holder rather than in bindView, so a recycled holder keeps a single click
        // listener, and delete() reads whichever comment was bound last.
        itemView.findViewById(R.id.tv_comment_delete).setOnClickListener(v -> delete());
    }

    @Override
    public void bindView() {
        ImageView avatar = itemView.findViewById(R.id.iv_comment_avatar);
        GlideApp.with(avatar).load(mData.portrait_url).placeholder(R.drawable.core_ph_big).circleCrop().into(avatar);
        ((TextView) itemView.findViewById(R.id.tv_comment_name)).setText(mData.nick_name);
        ((TextView) itemView.findViewById(R.id.tv_comment_content)).setText(mData.content);
        ((TextView) itemView.findViewById(R.id.tv_comment_time)).setText(DateUtils.format(mData.created_at, "yyyy-MM-dd HH:mm"));
        // The button shows only for the reader's own comments; GONE also frees its space in the
        // row.
        itemView.findViewById(R.id.tv_comment_delete).setVisibility(mData.own ? View.VISIBLE : View.GONE);
    }

    private void delete() {
        // The position is taken at tap time and handed unchanged to the listener on success, even
        // if the list shifts while the request runs.
        final int position = getAdapterPosition();
        new APIPostTask<Void>(new APICallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (listener != null) listener.onDeleteComment(position);
            }
        }) {
            @Override
            public String getApi() {
                return "/api/comment/delete";
            }

            @Override
            public void onSetupParams(Object... args) {
                // args[0] is the comment id passed to exe() below.
                put("comment_id", args[0]);
            }
        }.setTag(this).exe(mData.id);
    }
}
