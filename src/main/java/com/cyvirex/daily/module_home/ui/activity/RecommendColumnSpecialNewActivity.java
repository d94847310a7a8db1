/*
 * Shows a column screen with a collapsing app bar and banner image above a two-column grid of
 * recommended columns, all loaded through ColumnSpecialNewTask. onCreate binds the views, sets up
 * the grid and the pull-to-refresh header, then loads the first page behind a full-screen loading
 * view. Pull-to-refresh reloads the data and clears the adapter's rows. Load-more asks for the
 * next page using the sort number of the last column already shown. Columns with no articles are
 * removed from each response before it is displayed. columnContent holds the latest full response,
 * and sharing reads from it.
 */
package com.cyvirex.daily.module_home.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.util.ClickTrackerUtils;
import com.core.lib_common.bean.articlelist.ColumnContentResponse;
import com.core.lib_common.bean.bizcore.ColumnBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.load.OnRefreshListener;
import com.core.lib_common.load.RefreshHeader;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.task.ColumnSpecialNewTask;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.utils.UmengShareUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.adapter.JRecommendColumnAdapter;
import com.cyvirex.daily.module_home.ui.widget.AppBarStateChangeListener;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreListener;
import com.selrovel.core.recycleView.LoadMore;

import java.util.Iterator;

public class RecommendColumnSpecialNewActivity extends DailyActivity implements LoadMoreListener<ColumnContentResponse>, OnRefreshListener {
    @BindView(5526)
    protected CoordinatorLayout coordinatorLayout;
    @BindView(6757)
    protected RecyclerView recycler;
    @BindView(6035)
    protected ImageView banner;
    @BindView(6123)
    protected ImageView share;
    @BindView(5205)
    protected AppBarLayout appbar;
    @BindView(6032)
    protected ImageView back;

    /**
     * The adapter is created by showContent on the first successful load and stays null before
     * that, which is why share and getLastSortNumber check it.
     */
    protected JRecommendColumnAdapter adapter;
    protected RefreshHeader refreshHeader;
    /**
     * This is the last full response passed to showContent, and sharing reads from it. onRefresh
     * sets it to null, so share does nothing until a reload succeeds.
     */
    protected ColumnContentResponse columnContent;

    private void initView() {
        // Sets a two-column grid and prefetches up to five items while scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setItemPrefetchEnabled(true);
        gridLayoutManager.setInitialPrefetchItemCount(5);
        recycler.setLayoutManager(gridLayoutManager);
        // The header wraps the recycler and calls this activity's onRefresh when the user pulls.
        refreshHeader = new RefreshHeader(recycler, this);
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // Pull-to-refresh is allowed only while the bar is fully expanded. The expanded
                // state uses the _w icons and the collapsed state uses the dark ones.
                if (state == State.EXPANDED) {
                    refreshHeader.setCanRefresh(true);
                    back.setImageResource(R.mipmap.ic_back_w);
                    share.setImageResource(R.mipmap.ic_share_w);
                } else if (state == State.COLLAPSED) {
                    refreshHeader.setCanRefresh(false);
                    back.setImageResource(R.mipmap.ic_back);
                    share.setImageResource(R.mipmap.ic_share_b);
                } else {//中间状态
                    refreshHeader.setCanRefresh(false);
                    // In between, an offset above -100 (scrolled less than 100px up) keeps the
                    // white icons, and anything further shows the dark ones.
                    if (verticalOffset > -100) {
                        back.setImageResource(R.mipmap.ic_back_w);
                        share.setImageResource(R.mipmap.ic_share_w);
                    } else {
                        back.setImageResource(R.mipmap.ic_back);
                        share.setImageResource(R.mipmap.ic_share_b);
                    }
                }
            }
        });
    }

    /**
     * Edits the response's list in place. A null response or a missing or empty list is left as it is.
     */
    protected void removeEmptyColumns(ColumnContentResponse response) {
        if (response == null || response.getColumn_choice_list() == null || response.getColumn_choice_list().isEmpty())
            return;
        // Removing through the iterator deletes items during the walk without a
        // ConcurrentModificationException. For example, columns [A with 3 articles, B with 0, C
        // with 1] become [A, C].
        Iterator<ColumnBean> iterator = response.getColumn_choice_list().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getArticles().isEmpty()) {
                iterator.remove();
            }
        }
    }

    @OnClick({6032, 6123})
    public void onClick(View v) {
        // Compares the clicked view against the R.id constants to pick between back and share.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_share) {
            share();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_column_new);
        // Binding must come after setContentView and before initView, because initView uses
        // recycler, appbar, back and share.
        ButterKnife.bind(this);
        initView();
        //首次进入
        loadData(true, false);
    }

    @Override
    public void onRefresh() {
        columnContent = null;
        // Passes clearData as true, so the old rows are dropped when the reload succeeds. The
        // reload also lasts at least 1000 ms.
        loadData(false, true);
    }

    protected void showContent(ColumnContentResponse data) {
        if (data != null) {
            // The banner is reloaded from each successful response, with a placeholder shown until
            // the image arrives.
            GlideApp.with(banner).load(data.getBanner_image_url()).placeholder(R.drawable.ph_logo_small).centerCrop().into(banner);
            columnContent = data;
            // columnContent refers to this same object, so the in-place filtering also applies to
            // what share reads.
            removeEmptyColumns(data);
            if (adapter == null) {
                adapter = new JRecommendColumnAdapter(data, recycler, this);
                recycler.setAdapter(adapter);
            } else {
                adapter.updateContent(data);
                adapter.notifyDataSetChanged();
            }
            // Re-attaches the refresh header's view after every content update.
            adapter.setHeaderRefresh(refreshHeader.getItemView());
        }
    }

    protected void share() {
        // Ignores rapid repeated taps.
        if (ClickTrackerUtils.isDoubleClick()) return;
        if (adapter != null && columnContent != null) {
            // A missing share image becomes an empty string, and a missing article makes the title
            // fall back to fixed text.
            UmengShareUtils.getInstance().startShare(UmengShareBean.getInstance()
                            .setSingle(false)
                            .setImgUri(TextUtils.isEmpty(columnContent.getShare_image_url()) ? "" : columnContent.getShare_image_url())
                            .setCardPageType("卡片详情页")
                            .setTitle(columnContent.getArticle() == null ? "示例资讯精选栏目" : columnContent.getArticle().getDoc_title())
                            .setReweetShare(true)
                            .setTargetUrl(columnContent.getUrl())
                    , new OnCustomShareMediaListener() {
                        @Override
                        public void onItemClick(View view, CUSTOM_SHARE_MEDIA type) {
                            if (type == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                                // Only the copy-link option is handled here. The link copied is
                                // the column's url.
                                UmengShareUtils.copyLink(columnContent.getUrl());
                            }
                        }
                    });
        }
    }

    protected Long getLastSortNumber() {
        if (adapter != null && adapter.getDataSize() > 0) {
            int size = adapter.getDataSize();
            // Walks backwards from the last row to find the newest ColumnBean and skips rows of
            // other types. For example, with 5 rows where row 4 is not a column and row 3 is, row
            // 3's sort number is returned. The method returns null if there is no adapter, no data
            // or no ColumnBean.
            for (int i = size; i > 0; i--) {
                Object data = i - 1 < 0 ? null : adapter.getData(i - 1);
                if (data instanceof ColumnBean) {
                    return ((ColumnBean) data).getSort_number();
                }
            }
        }
        return null;
    }

    protected void loadData(boolean firstInit, boolean clearData) {
        new ColumnSpecialNewTask(new APIExpandCallBack<ColumnContentResponse>() {
            @Override
            public void onSuccess(ColumnContentResponse data) {
                if (refreshHeader != null)
                    refreshHeader.setRefreshing(false);
                // Only a refresh clears the rows, and it does so before the new response is shown.
                if (clearData && adapter.getData() != null) {
                    adapter.getData().clear();
                }
                showContent(data);
            }

            @Override
            public void onCancel() {
                // The first load started no refresh, so the header is left alone in that case.
                // Later loads stop its spinner before the default handling runs.
                if (!firstInit && refreshHeader != null)
                    refreshHeader.setRefreshing(false);
                super.onCancel();
            }

            @Override
            public void onError(String error, int errorCode) {
                if (!firstInit && refreshHeader != null)
                    refreshHeader.setRefreshing(false);
                super.onError(error, errorCode);
            }
        }).setTag(this)
                .setShortestTime(firstInit ? 0L : 1000L)
                .bindLoadViewHolder(firstInit ? replaceLoad(coordinatorLayout) : null)
                .exe();
    }

    @Override
    public void onLoadMoreSuccess(ColumnContentResponse data, LoadMore getMore) {
        // Pages that are null or have no list are ignored. Other pages are filtered like the first
        // load and then appended to the adapter.
        if (data != null && data.getColumn_choice_list() != null) {
            removeEmptyColumns(data);
            adapter.addData(data.getColumn_choice_list(), true);
        }
    }

    @Override
    public void onLoadMore(LoadCallback<ColumnContentResponse> callback) {
        // Requests the next page after the last column shown. The key is null when no column is
        // shown yet.
        new ColumnSpecialNewTask(callback).exe(getLastSortNumber());
    }
}
