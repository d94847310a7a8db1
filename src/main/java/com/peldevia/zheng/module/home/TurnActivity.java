/*
 * Lets the user pick one rejection reason from a server-loaded list and submit it. initData asks
 * the presenter for reasons, and setTurnReason fills the mArticles list that the adapter displays.
 * Tapping an item stores that reason's text in ignoreReason. Tapping the right header area builds
 * a JSON body from the intent extras and the reason and passes it to auditOverReject. showSuccess
 * then returns RESULT_OK to the caller and closes the screen.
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
import com.peldevia.zheng.adapter.TurnReasonCheckStateAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.Reason;
import com.peldevia.zheng.bean.TurnReason;
import com.peldevia.zheng.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 注释：申请驳回
 */
public class TurnActivity extends BaseActivity<GnorePresenter> implements
        IGnoreView {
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
    /**
     * The adapter receives this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<TurnReason> mArticles = new ArrayList<>();
    private TurnReasonCheckStateAdapter mArticleAdapter;
    private int sel_position = 0;
    /**
     * pageNum stays at 1 within this class, so every setTurnReason call clears the list before
     * adding.
     */
    private int pageNum = 1;
    private String msgId = "";
    private String mhId = "";
    /**
     * Empty until an item is tapped; the submit handler treats the empty string as no selection.
     */
    private String ignoreReason = "";

    @Override
    protected GnorePresenter createPresenter() {
        return new GnorePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.turn_activity;
    }

    @Override
    protected void initData() {
        // The reasons come back asynchronously through setTurnReason.
        presenter.getRejectReason();

    }

    @Override
    protected void initView() {
        defaultInit(this, "\u7533\u8bf7\u9a73\u56de", true);
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setEnableLoadMore(true);
        // The refresh animation started here is ended by finishRefresh in setTurnReason.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout0) {
                // Ends the load-more animation after 2000 ms without requesting another page.
                refreshLayout0.finishLoadMore(2000);
            }
        });
        //adapter对数据处理
        mArticleAdapter = new TurnReasonCheckStateAdapter(mArticles, mContext); //初始化适配器
        mHomeRecyclerView.setAdapter(mArticleAdapter);
        // Draws the custom divider drawable between rows of the vertical list.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider_one));
        mHomeRecyclerView.addItemDecoration(divider);
        mArticleAdapter.setOnItemClickListener(new TurnReasonCheckStateAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, TurnReasonCheckStateAdapter.StateHolder holder, int positions) {
                //记录选中的驳回原因
                sel_position = positions;
                // Takes the reason text of the tapped row; this exact text is what gets submitted.
                ignoreReason = mArticles.get(positions).getReason();
            }

        });
        // getStringExtra returns null when the extra is absent, so msgId and mhId may be null
        // here.
        msgId = getIntent().getStringExtra("msgid");
        mhId = getIntent().getStringExtra("id");
        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, if no row was tapped, ignoreReason is "", so only a toast is shown
                // and no request is sent.
                if ("".equals(ignoreReason)) {
                    ToastUtils.show(mContext, "\u8bf7\u9009\u62e9\u9a73\u56de\u539f\u56e0");
                } else {
                    Map<String, String> params = new HashMap<>();
                    // msgId is added only when it is non-null and non-empty, while mhId and reason
                    // are always added; Gson turns the map into a flat object such as
                    // {"mhId":"7","reason":"text"}.
                    if (msgId != null && !"".equals(msgId)) {
                        params.put("msgId", msgId);
                    }
                    params.put("mhId", mhId);
                    params.put("reason", ignoreReason);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
                    presenter.auditOverReject(requestBody);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception raised while stopping the animations during teardown is caught and
        // ignored.
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {

        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(mContext, errorMsg);
    }

    @Override
    public void setReason(List<Reason> data) {

    }

    @Override
    public void setTurnReason(List<TurnReason> data) {
        System.out.println(">>>> pageNum >>>" + pageNum);
        if (pageNum == 1) {
            mArticles.clear();
        }
        mArticles.addAll(data);
        // Ten items give 10 % 10 == 0, so load-more stays available; seven items end it with no
        // more data. An empty result gives 0 % 10 == 0 and also keeps load-more.
        if (mArticles.size() % 10 == 0) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        mArticleAdapter.notifyDataSetChanged();
        // The refresh indicator closes after a 1000 ms delay.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void showSuccess(String errorMsg) {
        ToastUtils.show(mContext, "\u64cd\u4f5c\u6210\u529f");
        Intent intent = new Intent();
        // The empty intent only carries RESULT_OK back to the launching screen before finish
        // closes this one.
        setResult(RESULT_OK, intent);

        finish();
    }
}
