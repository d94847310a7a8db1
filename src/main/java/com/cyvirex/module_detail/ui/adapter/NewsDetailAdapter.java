/*
 * Turns a mixed list of row objects into the rows of an article's detail page, picking each row's
 * kind from the item's class. The page starts with whatever list the caller passes.
 * addCommentItems then appends headings and comments built from the article in detailBean. The
 * editing methods change the backing datas list directly and notify with adapter positions, which
 * are data indexes shifted by getHeaderCount. The one web holder is made once and kept, so the
 * page's resume, pause and destroy calls can reach its web view.
 */
package com.cyvirex.module_detail.ui.adapter;

import android.content.Intent;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.comment.CommentResponse;
import com.core.lib_common.bean.comment.NewsCommentCategoryBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.bean.detail.NewsTitleBean;
import com.core.lib_common.bean.detail.NewsWebBean;
import com.core.lib_common.ui.widget.comment.holder.DetailCommentHolder;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.holder.NewsDetailWebViewHolder;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an article's detail page: its title, its body (a web page), then its comments under
 * the headings "hot" and "latest", or a row to retry when they failed to load (a tap asks the page
 * again through the broadcast "hot_comment_retry").
 */
public class NewsDetailAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * Any item matching none of the first four classes gets TYPE_COMMENT_ERROR, so an unknown
     * object is shown as the retry row.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_WEB = 2;
    private static final int TYPE_CATEGORY = 3;
    private static final int TYPE_COMMENT = 4;
    private static final int TYPE_COMMENT_ERROR = 5;

    /** The row that stands for comments that failed to load. */
    private static final Object COMMENT_ERROR = new Object();

    private final RecyclerView recyclerView;
    private final DraftDetailBean detailBean;
    private final boolean isVideo;
    /**
     * The single body holder; it is null until the web row is first created.
     */
    private NewsDetailWebViewHolder webViewHolder;

    public NewsDetailAdapter(RecyclerView recyclerView, DraftDetailBean detailBean, List list, boolean isVideo) {
        // The caller's list is copied, so later changes to it do not reach the adapter.
        super(new ArrayList<Object>(list));
        this.recyclerView = recyclerView;
        this.detailBean = detailBean;
        this.isVideo = isVideo;
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object item = getData(position);
        if (item instanceof NewsTitleBean) return TYPE_TITLE;
        if (item instanceof NewsWebBean) return TYPE_WEB;
        if (item instanceof NewsCommentCategoryBean) return TYPE_CATEGORY;
        if (item instanceof CommentResponse.CommentBean) return TYPE_COMMENT;
        return TYPE_COMMENT_ERROR;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case TYPE_TITLE:
                return new TitleHolder(parent);
            case TYPE_WEB:
                // The same holder is returned every time, so the loaded page survives scrolling.
                // Marking it not recyclable keeps RecyclerView from pooling it for another row.
                // The context becomes the scroll listener only when it implements the interface;
                // otherwise null is passed.
                if (webViewHolder == null) {
                    webViewHolder = new NewsDetailWebViewHolder(parent,
                            context instanceof NewsDetailWebViewHolder.OnScrollProgressListener
                                    ? (NewsDetailWebViewHolder.OnScrollProgressListener) context : null);
                    webViewHolder.setIsRecyclable(false);
                }
                return webViewHolder;
            case TYPE_CATEGORY:
                return new CategoryHolder(parent);
            case TYPE_COMMENT:
                // The context is passed as the delete listener only when it implements the
                // interface; otherwise null is passed.
                return new DetailCommentHolder(parent,
                        context instanceof DetailCommentHolder.OnDeleteCommentListener
                                ? (DetailCommentHolder.OnDeleteCommentListener) context : null);
            default:
                return new CommentErrorHolder(parent);
        }
    }

    public NewsDetailWebViewHolder getWebViewHolder() {
        return webViewHolder;
    }

    /** Adds the article's comments: the hot ones, then the latest, each under its heading. */
    public void addCommentItems() {
        // detailBean must carry an article; a null article throws here.
        ArticleBean article = detailBean.getArticle();
        List<Object> rows = new ArrayList<>();
        List<CommentResponse.CommentBean> hot = article.getHot_comments();
        if (hot != null && !hot.isEmpty()) {
            NewsCommentCategoryBean category = new NewsCommentCategoryBean(recyclerView.getContext().getString(R.string.module_detail_hot_comments));
            // The hot heading counts the hot comments listed, while the latest heading shows the
            // article's total comment count. For example, 3 hot comments and 20 listed of 150 give
            // the counts 3 and 150.
            category.setCount(hot.size());
            rows.add(category);
            rows.addAll(hot);
        }
        List<CommentResponse.CommentBean> latest = article.getComment_list();
        if (latest != null && !latest.isEmpty()) {
            NewsCommentCategoryBean category = new NewsCommentCategoryBean(recyclerView.getContext().getString(R.string.module_detail_latest_comments));
            category.setCount(article.getComment_count());
            rows.add(category);
            rows.addAll(latest);
        }
        // Both sections go in with one call. Rows already present are kept, so each call appends
        // another set.
        addData(rows);
    }

    /** Takes out the comment rows (headings, comments, the retry row). */
    public void removeCommentItems() {
        boolean changed = false;
        // Walks from the end so removing index i does not shift the indexes still to be visited.
        for (int i = datas.size() - 1; i >= 0; i--) {
            Object item = datas.get(i);
            if (item instanceof NewsCommentCategoryBean || item instanceof CommentResponse.CommentBean || item == COMMENT_ERROR) {
                datas.remove(i);
                changed = true;
            }
        }
        // A single full refresh, and only when something was taken out.
        if (changed) notifyDataSetChanged();
    }

    /** The adapter position of the first comment heading, or -1. */
    public int getCommentPosition() {
        for (int i = 0; i < datas.size(); i++) {
            // Converts the data index to an adapter position. With no headers and title and body
            // at 0 and 1, the first heading returns 2.
            if (datas.get(i) instanceof NewsCommentCategoryBean) return i + getHeaderCount();
        }
        return -1;
    }

    /** The comments failed to load: a row to retry. */
    public void showCommentError() {
        // At most one retry row is ever present.
        if (datas.contains(COMMENT_ERROR)) return;
        datas.add(COMMENT_ERROR);
        // The appended row's position. With 1 header and 3 rows after the add, it is 1 + 3 - 1 =
        // 3.
        notifyItemInserted(getHeaderCount() + datas.size() - 1);
    }

    /** The comments are asked for again: the retry row goes. */
    public void onCommentRetry() {
        // Found by identity, since COMMENT_ERROR keeps Object's equals.
        int index = datas.indexOf(COMMENT_ERROR);
        if (index < 0) return;
        datas.remove(index);
        notifyItemRemoved(getHeaderCount() + index);
    }

    /** Takes out the row at this adapter position (a deleted comment). */
    public void remove(int position) {
        // The adapter position is converted to a data index; header positions and positions past
        // the end are ignored. With 1 header, position 1 is index 0.
        int index = position - getHeaderCount();
        if (index < 0 || index >= datas.size()) return;
        datas.remove(index);
        notifyItemRemoved(position);
    }

    /**
     * Each lifecycle call reaches the web view only once the body row has been created.
     */
    public void onResume() {
        if (webViewHolder != null) webViewHolder.onResume();
    }

    public void onPause() {
        if (webViewHolder != null) webViewHolder.onPause();
    }

    public void onDestroy() {
        if (webViewHolder != null) webViewHolder.onDestroy();
    }

    /** The article's title, source and time. */
    static class TitleHolder extends BaseRecyclerViewHolder<NewsTitleBean> {
        TitleHolder(ViewGroup parent) {
            super(parent, R.layout.module_detail_item_title);
        }

        @Override
        public void bindView() {
            ArticleBean article = mData.getArticle();
            // With no article the row is left as it was bound before.
            if (article == null) return;
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(article.getDoc_title() != null ? article.getDoc_title() : article.getList_title());
            String author = article.getAuthor() == null ? "" : article.getAuthor();
            // A time of zero or less shows none, and trim drops the two spaces when the author or
            // the time is empty.
            String time = article.getPublished_at() > 0 ? DateUtils.format(article.getPublished_at(), "yyyy-MM-dd HH:mm") : "";
            ((TextView) itemView.findViewById(R.id.tv_info)).setText((author + "  " + time).trim());
        }
    }

    /** A heading of the comments, with their number. */
    static class CategoryHolder extends BaseRecyclerViewHolder<NewsCommentCategoryBean> {
        CategoryHolder(ViewGroup parent) {
            super(parent, R.layout.module_detail_item_comment_category);
        }

        /**
         * The count is shown only when above zero: a count of 150 gives "title (150)", and 0 gives
         * the title alone.
         */
        @Override
        public void bindView() {
            ((TextView) itemView.findViewById(R.id.tv_category)).setText(mData.getTitle() + (mData.getCount() > 0 ? " (" + mData.getCount() + ")" : ""));
        }
    }

    /** Comments failed to load: a tap asks for them again. */
    static class CommentErrorHolder extends BaseRecyclerViewHolder<Object> {
        CommentErrorHolder(ViewGroup parent) {
            super(parent, R.layout.module_detail_item_comment_error);
            // A tap only sends the broadcast; the row stays until onCommentRetry takes it out.
            itemView.setOnClickListener(v -> LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(new Intent("hot_comment_retry")));
        }
    }
}
