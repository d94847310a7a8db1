/*
 * Shows a list of ignore reasons and lets the user pick one and submit it to ignore a message.
 * initData asks the presenter for reasons, and lists delivered to setReason fill mArticles, the
 * list handed to the adapter. Tapping a row stores that row's reason in ignoreReason. Tapping the
 * right header area sends a JSON body with that reason and the "id" intent extra to
 * presenter.ignoreMessage. showSuccess then returns RESULT_OK and closes the screen.
 */
package com.peldevia.zheng.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.peldevia.zheng.adapter.ReasonCheckStateAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.Reason;
import com.peldevia.zheng.bean.TurnReason;
import com.peldevia.zheng.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IgnoreActivity extends BaseActivity<GnorePresenter> implements IGnoreView {
    @BindView(R2.id.back_rl)
    RelativeLayout backRl;

    @BindView(R2.id.title)
    TextView title;

    @BindView(R2.id.right_tv)
    TextView rightTv;

    @BindView(R2.id.right_rl)
    RelativeLayout rightRl;

    @BindView(R2.id.to_sel_rl)
    RelativeLayout toSelRl;

    @BindView(R2.id.home_recycler_view)
    RecyclerView mHomeRecyclerView;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ReasonCheckStateAdapter mArticleAdapter;
    /**
     * setReason changes this list in place with clear and addAll rather than replacing it, because
     * it is the same list given to the adapter constructor.
     */
    private List<Reason> mArticles = new ArrayList<>();
    private int sel_position = 0;
    private int pageNum = 1;
    private String msgId = "";

    /**
     * An empty string means no reason has been chosen yet, and the submit handler refuses to send
     * until a row has been tapped.
     */
    private String ignoreReason = "";

    @Override
    protected GnorePresenter createPresenter() {
        return new GnorePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hulue_activity;
    }


    @Override
    protected void initData() {
        presenter.getIgnoreReason();
    }

    @Override
    protected void initView() {
        defaultInit(this, "忽略留言", true);
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setEnableLoadMore(true);
        // The refresh animation started here is stopped by finishRefresh in setReason, because the
        // refresh listener below does nothing.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Nothing is fetched on load more; the footer just closes after 2000 ms.
                refreshlayout.finishLoadMore(2000);
            }
        });
        mArticleAdapter = new ReasonCheckStateAdapter(mArticles, mContext);
        mHomeRecyclerView.setAdapter(mArticleAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider_one));
        mHomeRecyclerView.addItemDecoration(itemDecoration);
        mArticleAdapter.setOnItemClickListener(new ReasonCheckStateAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, ReasonCheckStateAdapter.StateHolder holder, int position) {
                sel_position = position;
                // The chosen reason text is what gets submitted; tapping another row overwrites
                // it.
                ignoreReason = mArticles.get(position).getIgnoreReason();
            }
        });
        // This can be null when the extra is absent, which the check in the click handler allows
        // for.
        msgId = getIntent().getStringExtra("id");
        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("".equals(ignoreReason)) {
                    ToastUtils.show(mContext,"请选择忽略原因");
                } else {
                    Map<String,Object> map  = new HashMap<String,Object>();
                    // The msgId key is left out entirely when the id is null or empty, so the body
                    // may carry only ignoreReason.
                    if (null != msgId && !"".equals(msgId)) {
                        map.put("msgId", msgId);
                    }
                    map.put("ignoreReason",ignoreReason);
                    // Gson turns the map into a JSON object such as
                    // {"msgId":"42","ignoreReason":"..."} sent as UTF-8 JSON.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            new Gson().toJson(map));
                    presenter.ignoreMessage(body);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; they stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from stopping the refresh or load-more animations during teardown is
        // swallowed.
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {

        }
    }

    @Override
    public void setReason(List<Reason> mArticles) {
        System.out.println(">>>> pageNum >>>" + pageNum);
        // pageNum is never changed here, so each delivery clears the old rows and replaces them.
        if (pageNum == 1) {
            this.mArticles.clear();
        }
        this.mArticles.addAll(mArticles);
        // A size that is a multiple of 10 is treated as possibly having more pages: 20 rows keeps
        // load more open, 13 rows marks no more data, and 0 rows also keeps it open.
        if (this.mArticles.size() % 10 == 0) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        mArticleAdapter.notifyDataSetChanged();
        // Closes the refresh animation after a 1000 ms delay.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void setTurnReason(List<TurnReason> mArticles) {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void showSuccess(String msg) {
        // The server message in msg is ignored; a fixed success text is shown instead.
        ToastUtils.show(mContext, "操作成功");
        Intent data=new Intent();
        // The caller receives an empty Intent.
        setResult(RESULT_OK,data);
        finish();
    }
}
