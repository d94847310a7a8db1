/*
 * Shows the comments of one article and lets the user add one. onCreate resolves the article id,
 * sets up the RecyclerView with a CommentAdapter over the comments list, and calls loadComments. A
 * click on fy_container opens CommentWindowDialog with this activity as its listener. The dialog's
 * onUpdateComment runs loadComments again, so each reload replaces the whole list.
 */
package com.cyvirex.daily.module_news.ui.activity.comment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.comment.CommentDialogBean;
import com.core.lib_common.bean.comment.CommentResponse;
import com.core.lib_common.task.CommentListTask;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.ui.widget.CommentWindowDialog;
import com.core.network.compatible.APICallBack;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The comments of an article (its {@code id}, an extra or the link's query): the list, its count in
 * the title; the comment bar opens the comment box, and a posted comment reloads the list.
 */
public class CommentActivity extends DailyActivity implements CommentWindowDialog.OnUpdateCommentListener {

    RecyclerView mRecyclerView;
    TextView mTitleView;
    RelativeLayout mContainer;

    private final List<CommentResponse.CommentBean> comments = new ArrayList<>();
    private CommentAdapter adapter;
    /**
     * Null or empty means there is no article: loadComments then sends nothing, and onClick does
     * not open the dialog.
     */
    private String articleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_comment);
        ButterKnife.bind(this);
        // The extra wins. Only when it is empty is the id read from the link's query, so a link
        // ending in ?id=123 with no extra gives 123.
        articleId = getIntent().getStringExtra("id");
        Uri data = getIntent().getData();
        if (TextUtils.isEmpty(articleId) && data != null) {
            articleId = data.getQueryParameter("id");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentAdapter(comments);
        mRecyclerView.setAdapter(adapter);
        loadComments();
    }

    @Override
    protected boolean isShowTopBar() {
        return false;
    }

    private void loadComments() {
        if (TextUtils.isEmpty(articleId)) return;
        new CommentListTask(new APICallBack<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse response) {
                // The list is cleared first so a reload does not duplicate entries. A null
                // response or a null comment list leaves it empty.
                comments.clear();
                if (response != null && response.comments != null) {
                    comments.addAll(response.comments);
                }
                adapter.notifyDataSetChanged();
                // The test uses comment_count, but the text shows comment_count_general. A count
                // of 0 or a null response gives 评论; otherwise a general count of 12 gives 评论(12).
                mTitleView.setText(response == null || response.comment_count == 0
                        ? "评论" : "评论(" + response.comment_count_general + ")");
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(mRecyclerView)).exe(articleId);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.fy_container && !TextUtils.isEmpty(articleId)) {
            CommentWindowDialog.newInstance(new CommentDialogBean(articleId))
                    .setOnUpdateCommentListener(this)
                    .show(getSupportFragmentManager(), "CommentWindowDialog");
        }
    }

    @Override
    public void onUpdateComment() {
        loadComments();
    }
}
