/*
 * Shows the user's own messages in a pull-to-refresh list fed by a presenter. initView builds the
 * views, shows a loading overlay and asks the presenter for data. The presenter answers through
 * setData, which replaces or appends items by page and then calls loadFinish. Pull-down refresh is
 * throttled through refreshTime and canRefresh. loadFinish ends both the refresh and load-more
 * animations, and turns load-more off once a page returns fewer than 10 items.
 */
package com.project.module_newspaper.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_newspaper.R;
import com.project.module_newspaper.adapter.SunMyListAdapter;
import com.project.module_newspaper.api.contract.MySunPoliticsContract;
import com.project.module_newspaper.api.presenter.MySunPoliticsP;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

import java.util.List;

/**
 * Registers the activity under this path, so it can be opened by that route string.
 */
@Route(path = "/module_sun/MySunListActivity")
public class MySunListActivity extends BaseActivity  implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGALayoutChangeToPullDown, MySunPoliticsContract.View, View.OnClickListener
{
    RelativeLayout root_view, sun_title_top_lay;
    private BGACustomRefreshViewHolder bgHolder;
    public BGARefreshLayout bgarefreshLayout;
    /**
     * Created while the activity is constructed, so it is bound to that thread's looper; it is
     * used only to delay ending animations.
     */
    private Handler mHandler = new Handler();

    RecyclerView sun_rv_new;
    SunMyListAdapter adapter;
    MySunPoliticsP mPresenter;
    LoadingControl loadingControl;

    ImageButton btn_back;
    TextView txt_title;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sun_politics_my);

        StatusBarUtil.StatusBarLightMode(this);
        hideTitleBar();
        hideSupportActionBar();


        bgHolder = new BGACustomRefreshViewHolder(this, true);
        bgHolder.setRefreshViewBackgroundColorRes(R.color.refresh_bg_color);

        bgarefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        bgarefreshLayout.setRefreshViewHolder(bgHolder);
        bgarefreshLayout.setDelegate(this);
        // The delegate receives the refresh and load-more callbacks; the pull-down callback
        // registered here has an empty body.
        bgarefreshLayout.setPullDown(this);


        root_view = (RelativeLayout) findViewById(R.id.root_view);
        sun_title_top_lay = (RelativeLayout) findViewById(R.id.sun_title_top_lay);

        btn_back = (ImageButton) findViewById(R.id.btn_back);

        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("我的留言");


        sun_rv_new = findViewById(R.id.sun_rv_new);

        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        sun_rv_new.setLayoutManager(mManager);
        adapter = new SunMyListAdapter(this);
        sun_rv_new.setAdapter(adapter);
        // Adds a line_space gap below every item; the dimension is looked up again each time
        // offsets are measured.
        sun_rv_new.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = (int) sun_rv_new.getResources().getDimension(R.dimen.line_space);
            }
        });

        btn_back.setOnClickListener(this);

        // The presenter must exist before the loadData call below.
        mPresenter = new MySunPoliticsP(this, this);

        // The reload callback is empty, so a reload request from the loading view triggers
        // nothing.
        loadingControl = new LoadingControl(root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {
            }
        }, 0, R.color.bg_alp_50, false, false);

        // The overlay stays up until loadFinish calls success(false).
        loadingControl.show();
        mPresenter.loadData();

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Within 5 seconds of the last accepted refresh no request is sent; the spinner ends after
        // 300 ms, and passing 10 keeps load-more enabled.
        if (!canRefresh()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadFinish(10);
                }
            }, 300);
            return;
        }

        if (CommonAppUtil.isNetworkConnected(this)) {
            // Only a connected refresh updates refreshTime, so an offline attempt does not start
            // the 5-second block.
            refreshTime = System.currentTimeMillis();
            mPresenter.loadData();
        } else {
            // Offline: the animations end without a request, and passing 10 leaves load-more
            // enabled.
            loadFinish(10);
            ToastTool.showToast(getResources().getString(R.string.network_fail_info));
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns true after asking for the next page; loadFinish later ends the load-more state.
        mPresenter.loadMore();
        return true;
    }

    @Override
    public void onBGARefreshLayoutChangeToPullDown() {

    }

    @Override
    public void setData(List<YglzNewestBean> listmsg, int page)
    {
        // Page 1 or lower replaces the list, and later pages append. For example, page 2 with 10
        // items appends them and keeps load-more on, while page 3 with 4 items appends them and
        // then turns load-more off.
        if (page > 1) {

            adapter.addAll(listmsg);
        } else {
            adapter.setItems(listmsg);
        }
        loadFinish(listmsg.size());
    }

    /**
     * Starts at 0 so the first pull is always allowed; the initial load in initView does not set
     * it.
     */
    public long refreshTime = 0;

    /**
     * 每次下拉一次，5秒内屏蔽
     */
    public boolean canRefresh() {
        long curTime = System.currentTimeMillis();
        // For example, a refresh at t=1000 followed by a pull at t=4000 gives 3000, which is under
        // 5000, so the pull is blocked; a pull at t=6000 is allowed.
        return (curTime - refreshTime) >= 5000;
    }

    private void loadFinish(final int size) {
        loadingControl.success(false);

        // Both end calls run after 500 ms whichever action was active, and any page under 10
        // items, including an empty one, stops further load-more.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                bgarefreshLayout.endRefreshing();
                bgarefreshLayout.endLoadingMore();
                if (size < 10) {
                    bgarefreshLayout.forbidLoadMore();
                }
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before the id check.
        if(ClickUtils.isFastClick())
            return;

        if(v.getId() == R.id.btn_back)
            finish();
    }
}
