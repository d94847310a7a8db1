/*
 * `onResume` always reloads page 1. `load` records the page and asks the presenter through one of
 * two requests, chosen by whether `msgId` is set. The presenter answers through `setComment`,
 * which replaces or extends the shared `comments` list backing the adapter, or through
 * `showCollectError`. The same `pageNum` field tells `setComment` whether an answer starts a fresh
 * list.
 */
package com.peldevia.zheng.module.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvirex.module_sunny_manager.R;
import com.google.gson.Gson;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.CommentBean;
import com.peldevia.zheng.module.dept.CommentShenAct;
import com.peldevia.zheng.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Comments. With a "msgId" extra (from a message's detail): that message's comments, and 评论
 * opens the editor for a new one. Without (the centre's 审核评论 grid entry): the comments waiting
 * for review; a tapped comment opens its review. Ten a page, pulled down to reload.
 */
public class CommentActivity extends BaseActivity<CommentPresenter> implements ICommentView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Also the end-of-list test: a page shorter than this means no more pages.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Request code for the editor. No result handler exists here; the list is refreshed by
     * `onResume` when the editor closes.
     */
    private static final int WRITE = 1;

    private final List<CommentBean> comments = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private String msgId;
    /**
     * Set by `load` before each request, and read when the answer arrives.
     */
    private int pageNum = 1;

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comment_activity;
    }

    @Override
    protected void initView() {
        // Null selects the review mode for the whole screen, both for loading and for taps.
        msgId = getIntent().getStringExtra("msgId");
        String title = getIntent().getStringExtra("title");
        // An explicit "title" extra wins. Without one, a screen with a `msgId` is titled 留言评论 and
        // one without it 审核评论.
        defaultInit(this, title != null ? title : msgId != null ? "留言评论" : "审核评论", true);
        TextView rightTv = findViewById(R.id.right_tv);
        View rightRl = findViewById(R.id.right_rl);
        if (msgId != null) {
            rightTv.setText("评论");
            rightRl.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, CommentEditAct.class);
                intent.putExtra("msgId", msgId);
                // `mhId` is passed through as received and may be null.
                intent.putExtra("mhId", getIntent().getStringExtra("mhId"));
                startActivityForResult(intent, WRITE);
            });
        } else {
            rightRl.setVisibility(View.GONE);
        }
        RecyclerView list = findViewById(R.id.home_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps the same `comments` instance. Changing that list and calling
        // `notifyDataSetChanged` is how the rows update.
        BaseQuickAdapter<CommentBean, BaseViewHolder> adapter = new BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_my_comment_list, comments) {
            @Override
            protected void convert(BaseViewHolder helper, CommentBean item) {
                helper.setText(R.id.auther, item.getUserName());
                helper.setText(R.id.time_tv, item.getInDate());
                helper.setText(R.id.content, item.getComment());
                // Example: "1" gives 已通过 and "-1" gives 未通过. Anything else, including null, shows
                // 待审核.
                String state = "1".equals(item.getApproveState()) ? "已通过" : "-1".equals(item.getApproveState()) ? "未通过" : "待审核";
                // String concatenation prints a null title as the text "null".
                helper.setText(R.id.message_title, "评论留言：" + item.getMsgTitle() + "  (" + state + ")");
                // `"" + null` becomes "null", so Glide always gets a non-null string. A load that
                // fails shows the launcher icon instead.
                Glide.with(mContext).load("" + item.getHeadImg()).error(R.mipmap.ic_launcher).centerCrop().into((android.widget.ImageView) helper.getView(R.id.profile_image));
                // Without this registration, taps on a row would not reach `onItemChildClick`.
                helper.addOnClickListener(R.id.root_layout);
            }
        };
        adapter.setOnItemChildClickListener(this);
        list.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        // A pull-down reloads from page 1, which also clears the list when the answer comes.
        refreshLayout.setOnRefreshListener(layout -> load(1));
        // Asks for the page after the last one requested.
        refreshLayout.setOnLoadMoreListener(layout -> load(pageNum + 1));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on return from the editor or a review, so new or
        // reviewed comments show up.
        load(1);
    }

    private void load(int page) {
        // Must be set before the request, because `setComment` reads it to decide between clearing
        // and appending.
        pageNum = page;
        if (msgId != null) {
            presenter.getAllCommentList(page, PAGE_SIZE, msgId);
        } else {
            // The review list takes paging in a JSON body instead of as arguments.
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", page);
            map.put("pageSize", PAGE_SIZE);
            presenter.getAdminMessageCommentList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps do nothing in a single message's list; only the review list opens a review.
        if (msgId == null) {
            Intent intent = new Intent(mContext, CommentShenAct.class);
            // Passes the tapped comment itself as the "bean" extra. The position indexes
            // `comments`, the adapter's own list.
            intent.putExtra("bean", comments.get(position));
            startActivity(intent);
        }
    }

    @Override
    public void setComment(List<CommentBean> page) {
        // Page 1 replaces the list, so a reload does not duplicate rows.
        if (pageNum == 1) {
            comments.clear();
        }
        comments.addAll(page);
        RecyclerView list = findViewById(R.id.home_recycler_view);
        list.getAdapter().notifyDataSetChanged();
        refreshLayout.finishRefresh();
        // Example: with 23 comments, pages 1 and 2 bring 10 each and page 3 brings 3, which ends
        // paging. With exactly 20, page 3 returns 0 and ends it.
        if (page.size() < PAGE_SIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * This screen sends nothing that succeeds with a message, so it only shows a toast.
     */
    @Override
    public void showCollectSuccess(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void showCollectError(String msg) {
        // Stops both indicators, because the error callback does not tell which kind of load
        // failed.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(mContext, msg);
    }
}
