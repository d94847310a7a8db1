/*
 * Shows a paged list of records fetched from the server, with pull-to-refresh and load-more driven
 * by a BGARefreshLayout, a counter that animates up to the server's total, and a title bar that
 * fades in as the app bar collapses. onCreate builds the views in initialView, which fires the
 * first request. Later requests come from the refresh and load-more delegate callbacks. Those
 * callbacks and the network listener share CURRENT_PAGE, IS_HAS_MORE and mDataList: the callbacks
 * move the page number, and the listener fills or clears the list and sets whether more pages are
 * expected.
 */
package com.project.module_home.journalist.activity;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.NumAnim;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.headlineview.bean.GoodNewsObj;
import com.project.module_home.journalist.adapter.GoodNewsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The route path lets other modules open this screen through ARouter without a direct class
 * reference.
 */
@Route(path = "/module_home/GoodNewsActivity")
public class GoodNewsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private RelativeLayout rootView;
    private RecyclerView rv_good_news;
    private GoodNewsAdapter adapter;
    private LinearLayoutManager manager;
    ValueAnimator downAnimator, upAnimator;

    private ImageView iv_good_news_back, iv_good_news_bg, layout_info_head_bar;
    private LinearLayout layout_good_news_submit_info;
    private TextView tv_good_news_submit_info;
    private RelativeLayout layout_goodnews_bg;
    private TextView tv_good_news_count, tvTitleName;
    private RelativeLayout layout_info_head_bar_lay;
    private AppBarLayout appBarLayout;
    private BGARefreshLayout bgaRefreshLayout;
    private LoadingControl loadingControl;
    /**
     * One-based page index sent as currentPage; reset to 1 by pull-to-refresh and advanced by
     * load-more.
     */
    private int CURRENT_PAGE = 1;
    private int PAGE_SIZE = 15;
    /**
     * Set by each successful response and read by load-more to decide whether to request another
     * page.
     */
    private boolean IS_HAS_MORE = true;

    /**
     * Accumulates every page loaded since the last refresh; the same list object is handed to the
     * adapter on each successful page.
     */
    private List<GoodNewsObj.GoodNewsChildObj> mDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_news);
        hideTitleBar();
        StatusBarUtil.StatusBarLightMode(this);
        hideSupportActionBar();

        initialView();
    }


    private void initialView() {
        rootView = this.findViewById(R.id.good_news_root_view);

        bgaRefreshLayout = this.findViewById(R.id.bga_good_news);
        BGACustomRefreshViewHolder customRefreshViewHolder = new BGACustomRefreshViewHolder(this, true);
        bgaRefreshLayout.setRefreshViewHolder(customRefreshViewHolder);
        bgaRefreshLayout.setDelegate(this);

        rv_good_news = this.findViewById(R.id.rv_good_news);
        iv_good_news_bg = this.findViewById(R.id.iv_good_news_bg);
        iv_good_news_back = this.findViewById(R.id.iv_good_news_back);
        layout_goodnews_bg = this.findViewById(R.id.layout_goodnews_bg);
        layout_good_news_submit_info = this.findViewById(R.id.layout_good_news_submit_info);
        tv_good_news_submit_info = this.findViewById(R.id.tv_good_news_submit_info);
        tv_good_news_count = this.findViewById(R.id.tv_good_news_count);

        manager = new LinearLayoutManager(this);
        rv_good_news.setLayoutManager(manager);

        //现在有效区域的超出顶部的状态栏
        layout_info_head_bar_lay = findViewById(R.id.layout_info_head_bar_lay);
        appBarLayout = findViewById(R.id.appBarLayout);
        layout_info_head_bar = findViewById(R.id.layout_info_head_bar);
        tvTitleName = findViewById(R.id.tv_name);

        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        // The cast requires the head bar's parent to be a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout_info_head_bar.getLayoutParams();
        params.setMargins(0, statusBarHeight, 0, 0);
        layout_info_head_bar.setLayoutParams(params);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Maps collapse distance to an alpha value, for example an offset of -250 gives
                // 250*255/500 = 127; alphaTitleBar clamps values of 200 or more to 255.
                int i = Math.abs(verticalOffset) * 255 / 500;
                alphaTitleBar(i);
            }
        });


        layout_info_head_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_good_news_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        layout_good_news_submit_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the submission screen with isFromGoodNews set to true.
                ARouter.getInstance().build("/module_intelligence/InformationSubmitActivity").withBoolean("isFromGoodNews", true).navigation();
            }
        });

        rv_good_news.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                // Reload only reacts when there is no network, by showing the failure state again;
                // with a network it does nothing.
                if (!CommonAppUtil.isNetworkConnected(GoodNewsActivity.this)) {
                    loadingControl.fail();
                }
            }
        }, false);
        // The loading view is shown before the first request, so the listener's success or fail
        // call always has a state to replace.
        loadingControl.show();
        initDataFromServer(true);
    }


    private void initDataFromServer(final boolean isRefresh) {
        JSONObject jsonObject = new JSONObject();
        String userToken = MyApplication.getUserToken();
        try {
            // Paging parameters are read from the fields at call time, so callers must update
            // CURRENT_PAGE before calling.
            jsonObject.put("token", userToken);
            jsonObject.put("currentPage", CURRENT_PAGE);
            jsonObject.put("pageSize", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String method) {
                Log.i("getGoodNewsData", json.toString() + "");
                // rc stays null if the response has no "rc" key, which sends the response down the
                // non-"0" path below.
                String rc = null;
                try {
                    rc = json.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Created lazily so endLoadingState and addAll never see a null list after the
                // first response.
                if (mDataList == null) {
                    mDataList = new ArrayList<>();
                }
                if (TextUtils.equals(rc, "0")) {
                    String data = GsonTools.removeBeanInfo(json);
                    // An empty or "[]" payload stops further load-more and shows the failure
                    // state, whatever the list already holds.
                    if (CommonAppUtil.isEmpty(data) || data.equals("[]")) {
                        loadingControl.fail();
                        IS_HAS_MORE = false;
                        bgaRefreshLayout.endRefreshing();
                    } else {
                        GoodNewsObj goodNewsObj = GsonTools.changeGsonToBean(data, GoodNewsObj.class);
                        if (goodNewsObj.getRecords().size() > 0) {
                            int totalCount = goodNewsObj.getTotalCount();
                            // The counter animates over one second to totalCount; negative totals
                            // are skipped.
                            if (totalCount >= 0) {
                                NumAnim.startAnim(tv_good_news_count, totalCount, 1000L);
                            }
                            //下拉刷新需要清空集合
                            if (isRefresh) {
                                if (mDataList != null && mDataList.size() > 0) {
                                    mDataList.clear();
                                }
                            }
                            // New records are appended, so load-more grows the list and a refresh
                            // replaces it once it has been cleared above.
                            mDataList.addAll(goodNewsObj.getRecords());
                            if (adapter == null) {
                                adapter = new GoodNewsAdapter(GoodNewsActivity.this);
                                adapter.setList(mDataList);
                                rv_good_news.setAdapter(adapter);
                            } else {
                                adapter.setList(mDataList);
                            }
                            loadingControl.success();
                            bgaRefreshLayout.endRefreshing();
                            // More pages are assumed after any non-empty page, so load-more keeps
                            // requesting until the server returns an empty page.
                            IS_HAS_MORE = true;
                        } else {
                            IS_HAS_MORE = false;
                            endLoadingState();
                        }
                    }
                } else if (TextUtils.equals(rc, "301")) {
                    ToastTool.showToast("字段验证错误");
                } else if (TextUtils.equals(rc, "404")) {
                    /**
                     * 未知错误
                     */
                    ToastTool.showToast("系统缺陷");
                }
                // Any rc other than "0", including a missing one, ends the spinner; the 301 and
                // 404 cases also show a toast first.
                if (!TextUtils.equals(rc, "0")) {
                    endLoadingState();
                }
            }

            @Override
            public void onError(Exception e, String method) {
                // A failed load-more undoes its page increment, so the next attempt asks for the
                // same page again: page 3 fails, CURRENT_PAGE returns to 2, and the next load-more
                // moves it to 3 again.
                if (!isRefresh && CURRENT_PAGE > 1) {
                    CURRENT_PAGE--;
                }
                endLoadingState();
            }
        };
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        builder.setOnNextListener(listener).create().excute(HttpManagerUtil.createService(CommonService.class).listAllFavorableReply(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Shows failure only when nothing has been loaded, so a failed later page keeps the existing
     * items visible.
     */
    private void endLoadingState() {
        if (mDataList == null || mDataList.isEmpty()) {
            loadingControl.fail();
        } else {
            loadingControl.success();
        }
        bgaRefreshLayout.endRefreshing();
    }


    /**
     * 头部背景图动画
     *
     * @param dx
     */
    public void moveHeaderView(int dx) {
        // Small movements of less than 20 are ignored to avoid jitter.
        if (Math.abs(dx) < 20) {
            return;
        }
        // Top padding shows whether the header is hidden (negative) or shown (zero or more), which
        // picks the animator; the isRunning checks keep an animation from restarting midway.
        int topPadding = layout_goodnews_bg.getPaddingTop();
        // Requires initHeaderAnimator to have run, or the animator fields are null.
        if (dx > 0) {
            if (topPadding >= 0 && !upAnimator.isRunning()) {
                upAnimator.start();
            }
        } else if (dx < 0) {
            if (topPadding < 0 && !downAnimator.isRunning()) {
                downAnimator.start();
            }
        }
    }

    private void initHeaderAnimator() {
        // The header slides by 190dp: up animates the top padding from 0 to -height, and down
        // reverses it, each over 400ms.
        int height = CommonAppUtil.dip2px(this, 190.0F);
        upAnimator = ValueAnimator.ofInt(0, -height);
        downAnimator = ValueAnimator.ofInt(-height, 0);

        upAnimator.setDuration(400L);
        upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                layout_goodnews_bg.setPadding(0, val, 0, 0);
            }
        });
        downAnimator.setDuration(400L);
        downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                layout_goodnews_bg.setPadding(0, val, 0, 0);
            }
        });

    }

    /**
     * 下拉刷新
     *
     * @param bgaRefreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A refresh always restarts at page 1 and clears the accumulated list when the response
        // succeeds.
        CURRENT_PAGE = 1;
        initDataFromServer(true);
    }

    /**
     * 触底加载更多（新的数据）
     *
     * @param bgaRefreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // When no more pages are expected, only a toast is shown and the page number is left
        // unchanged.
        if (IS_HAS_MORE) {
            CURRENT_PAGE++;
            initDataFromServer(false);
        } else {
            ToastTool.showToast("无更多线索");
        }
        // Returns false on both paths.
        return false;
    }

    /**
     * 头部渐变
     *
     * @param alpha
     */
    public void alphaTitleBar(int alpha) {
        // Values of 200 or more snap to fully opaque and values of 5 or less snap to transparent,
        // so the bar reaches clean end states.
        if (alpha >= 200) {
            alpha = 255;
        } else if (alpha <= 5) {
            alpha = 0;
        }
        Drawable drawableBack = layout_info_head_bar_lay.getBackground();
        // mutate gives this view its own drawable state, so changing the alpha does not affect
        // other views that share the same background resource.
        drawableBack = drawableBack.mutate();
        drawableBack.setAlpha(alpha);
        // Below 200 the bar is still mostly transparent over the header image, so the light back
        // icon is shown and the title is hidden; from 200 up the dark icon and the title appear.
        if (alpha < 200) {
            layout_info_head_bar.setImageResource(R.mipmap.btn_back_w);
            tvTitleName.setVisibility(View.GONE);
        } else {
            layout_info_head_bar.setImageResource(R.mipmap.btn_back);
            tvTitleName.setVisibility(View.VISIBLE);
        }
    }


}
