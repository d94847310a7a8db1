/*
 * Shows the logged-in user's own messages as a paged list with pull-to-refresh and load-more.
 * onCreate sends a user who is not logged in to the login screen; otherwise it wires the refresh
 * layout and recycler view and asks MyMessagePresenter for page 1. Load-more moves pageNum forward
 * before it asks, and refresh resets it to 1 but runs at most once every 5 seconds. The presenter
 * answers through setArticleData or showArticleError, and both end in loadFinish, which stops the
 * spinners after a delay and turns off load-more once a short page arrives.
 */
package com.cyvirex.module_sunny_manager.zlbb.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.UserBiz;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunMyListAdapter;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.lib_bgarrefresh.BAG.NormalHeader;
import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseListBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.module.mine.IMessageView;
import com.peldevia.zheng.module.mine.MyMessagePresenter;
import com.selrovel.core.base.BaseActivity;

public class MySunListActivity extends BaseActivity implements
        BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGALayoutChangeToPullDown, IMessageView, View.OnClickListener {

    public BGARefreshLayout bgarefreshLayout;
    /**
     * Created with the activity, so its callbacks run on the activity's main looper; it runs every
     * delayed loadFinish and the throttled-refresh callback.
     */
    private Handler mHandler = new Handler();

    RelativeLayout root_view;
    RelativeLayout sun_title_top_lay;
    ImageButton btn_back;
    TextView txt_title;
    ImageView iv_empty;
    RecyclerView sun_rv_new;
    private NormalHeader bgHolder;

    MyMessagePresenter mPresenter;
    SunMyListAdapter adapter;
    /**
     * Pages are 1-based: load-more raises the number, refresh puts it back to 1, and a failed
     * load-more lowers it again.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Starts at 0, so the first pull always passes canRefresh, because the current time minus 0 is
     * far above 5000 ms.
     */
    public long refreshTime = 0;

    // pull-to-refresh is only allowed once every 5 seconds
    public boolean canRefresh() {
        return (System.currentTimeMillis() - refreshTime) >= 5 * 1000;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sun_politics_my);
        // The return skips all view and presenter setup, so a user who is not logged in triggers
        // no message request before the activity closes.
        if (!UserBiz.get().isLoginUser()) {
            Nav.with(this).toPath("/login/LoginActivity");
            finish();
            return;
        }

        bgHolder = new NormalHeader(MySunListActivity.this, true);
        bgHolder.setHeaderBackground(R.color.white);

        bgarefreshLayout = findViewById(R.id.bga_recycler_refresh);
        bgarefreshLayout.setRefreshViewHolder(bgHolder);
        bgarefreshLayout.setDelegate(this);
        bgarefreshLayout.setPullDown(this);

        root_view = findViewById(R.id.root_view);
        sun_title_top_lay = findViewById(R.id.sun_title_top_lay);
        btn_back = findViewById(R.id.btn_back);

        txt_title = findViewById(R.id.txt_title);
        txt_title.setText("我的留言");

        iv_empty = findViewById(R.id.iv_empty);
        sun_rv_new = findViewById(R.id.sun_rv_new);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        sun_rv_new.setLayoutManager(layoutManager);
        adapter = new SunMyListAdapter(this);
        sun_rv_new.setAdapter(adapter);
        sun_rv_new.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds the line_space dimension as a gap below every item, the last one included,
                // converted from a float to whole pixels.
                outRect.bottom = (int) sun_rv_new.getResources().getDimension(R.dimen.line_space);
            }
        });
        btn_back.setOnClickListener(this);

        mPresenter = new MyMessagePresenter(this);
        // Only page 1 is loaded here. Later pages come only from load-more, and the answer arrives
        // in setArticleData or showArticleError.
        mPresenter.getMyMessageList(pageNum, pageSize);
    }

    @Override
    public void onBGARefreshLayoutChangeToPullDown() {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The pre-increment means the page requested is the next one, for example 2 after the
        // first load. showArticleError rolls it back, so a retry asks for the same page again.
        mPresenter.getMyMessageList(++pageNum, pageSize);
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Inside the 5-second window no request is made. After 300 ms loadFinish(10) runs; 10 is
        // not below pageSize 10, so forbidLoadMore() is not called.
        if (!canRefresh()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadFinish(10);
                }
            }, 300);
        } else {
            // Going back to page 1 makes setArticleData replace the list instead of appending.
            // Recording the time starts a new 5-second window; a second pull 3000 ms later fails
            // canRefresh.
            pageNum = 1;
            refreshTime = System.currentTimeMillis();
            mPresenter.getMyMessageList(pageNum, pageSize);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setArticleData(BaseListBean<YglzNewestBean> result) {
        // A value above 1 means a load-more answer, which is appended. Page 1, whether from the
        // first load or a refresh, replaces the whole list.
        if (pageNum > 1) {
            adapter.addAll(result.data);
        } else {
            adapter.setItems(result.data);
        }
        // Passes the real page length, so a page of 10 keeps load-more enabled, while a page of 4
        // tells loadFinish to forbid it.
        loadFinish(result.data.size());

        // The check uses the adapter's total, not this page, so the empty image appears only when
        // the list as a whole has no items, for example a first page with 0 entries.
        if (adapter.getItemCount() < 1) {
            iv_empty.setVisibility(View.VISIBLE);
        } else {
            iv_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showArticleError(String message) {
        // Undoes the pre-increment from load-more. Page 1 is never lowered, so pageNum stays at 1
        // or above.
        if (pageNum > 1) {
            pageNum--;
        }
        // Passing pageSize rather than 0 means a failed request stops the spinners without
        // disabling load-more, so the user can try again.
        loadFinish(pageSize);
    }

    @Override
    public void onErrorCode(BaseBean errorInfo) {

    }

    /**
     * Runs after 500 ms. A page shorter than pageSize, for example 7 of 10, also calls forbidLoadMore().
     */
    private void loadFinish(int size) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgarefreshLayout.endRefreshing();
                bgarefreshLayout.endLoadingMore();

                if (size < pageSize) {
                    bgarefreshLayout.forbidLoadMore();
                }
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
