/*
 * Keeps a list of comments for one article and fetches them whenever the view is created or a new
 * comment is posted. Each successful load replaces the whole list and toggles the empty view. It
 * also passes the count text to the hosting activity when that activity implements the callback.
 * The adapter is built on the comments field, so every change to that list is followed by
 * notifyDataSetChanged.
 */
package com.cyvirex.daily.module_news.ui.fragment.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.comment.CommentResponse;
import com.core.lib_common.task.CommentListTask;
import com.core.lib_common.ui.fragment.DailyFragment;
import com.core.lib_common.ui.widget.CommentWindowDialog;
import com.core.network.compatible.APICallBack;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment tab of a video or live page: the comments of the article given as
 * {@code fragment_detail_bean}; the page (a {@link CommentTabCallback}) is told the comment count.
 * A comment posted from the page's comment box reloads the list.
 */
public class VideoCommentFragment extends DailyFragment implements CommentWindowDialog.OnUpdateCommentListener {

    /** The page that holds the comment tab. */
    public interface CommentTabCallback {
        /**
         * Receives an empty string when the response is null or its count is 0; otherwise it
         * receives the response's general count text.
         */
        void updateCommentTab(String commentCount);

        /**
         * Called after a posted comment has triggered a reload of this list.
         */
        void refreshComment();
    }

    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Handed to the adapter in onViewCreated; every clear, add or remove here must be followed by
     * a notify call for the rows to match.
     */
    private final List<CommentResponse.CommentBean> comments = new ArrayList<>();
    private CommentAdapter adapter;
    /**
     * Null when there are no arguments or no fragment_detail_bean entry, in which case nothing is
     * ever loaded.
     */
    private ArticleBean article;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.module_news_fragment_comment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_content);
        emptyView = view.findViewById(R.id.empty_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommentAdapter(comments);
        recyclerView.setAdapter(adapter);
        if (getArguments() != null) {
            article = (ArticleBean) getArguments().getSerializable("fragment_detail_bean");
        }
        // Runs after the article is read from the arguments, because loadComments returns early
        // without it.
        loadComments();
    }

    private void loadComments() {
        // Without an article no request is made, and the empty view keeps whatever visibility the
        // layout gives it.
        if (article == null) return;
        new CommentListTask(new APICallBack<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse data) {
                // The list is cleared before the null check, so a null response or null comments
                // also empties the shown list.
                comments.clear();
                if (data != null && data.comments != null) {
                    comments.addAll(data.comments);
                }
                // The whole list is redrawn because it was replaced, not appended to.
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
                // Skipped when the activity is not a CommentTabCallback, including when the
                // fragment is detached and getActivity returns null.
                if (getActivity() instanceof CommentTabCallback) {
                    ((CommentTabCallback) getActivity()).updateCommentTab(data == null || data.comment_count == 0
                            ? "" : data.comment_count_general);
                }
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(recyclerView)).exe(article.getId());
    }

    /** Takes a deleted comment off the list. */
    public void removeComment(int commentId) {
        // Only the first comment with a matching id is removed. An unknown id changes nothing but
        // still updates the empty view.
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).id == commentId) {
                comments.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        // Set after the loop, so removing the last comment shows the empty view.
        emptyView.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUpdateComment() {
        // The reload is asynchronous, so the activity's refreshComment runs before the new
        // comments arrive.
        loadComments();
        if (getActivity() instanceof CommentTabCallback) {
            ((CommentTabCallback) getActivity()).refreshComment();
        }
    }
}
