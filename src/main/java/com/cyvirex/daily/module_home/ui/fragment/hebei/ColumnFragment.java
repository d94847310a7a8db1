/*
 * Shows one channel's list, which is either the user's subscribed articles or a recommendation
 * list, chosen by the has_subscribe flag of each SubscriptionResponse. onCreate reads the channel
 * id and name from the arguments. The first onViewCreated wires the views and asks the presenter
 * for data. The presenter's callbacks then drive the loading view, build a new adapter and make it
 * the active one. Pull-to-refresh reaches onRefresh through a RefreshHeader attached to that
 * adapter, and subscribe toggles go from SubscribeTypeListener to the presenter and come back
 * through onSubscriptionToggled or onSubscribeFailed. The inflated root view is cached, so a
 * recreated view reuses it and keeps its list.
 */
package com.cyvirex.daily.module_home.ui.fragment.hebei;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;

import com.core.lib_common.bean.articlelist.ColumnBean;
import com.core.lib_common.bean.articlelist.EmptySail;
import com.core.lib_common.bean.articlelist.SubscriptionResponse;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.load.OnRefreshListener;
import com.core.lib_common.load.RefreshHeader;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.utils.AnalyticsUtils;
import com.core.lib_player.manager.DailyPlayerManager;
import com.core.lib_player.short_video.vertical.SingleVerticalFullScreenNetActivity;
import com.core.utils.toast.ZBToast;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.adapter.ColumnAdapter;
import com.cyvirex.daily.module_home.ui.adapter.HebeiAdapter;
import com.cyvirex.daily.module_home.ui.adapter.MySubscriptionAdapter;
import com.cyvirex.daily.module_home.ui.adapter.SubscriptionAdapter;
import com.cyvirex.daily.module_home.ui.mvp.SailException;
import com.cyvirex.daily.module_home.ui.mvp.SubscribeContract;
import com.cyvirex.daily.module_home.ui.mvp.SubscribeException;
import com.cyvirex.daily.module_home.ui.mvp.SubscribeModel;
import com.cyvirex.daily.module_home.ui.mvp.SubscribePresenter;
import com.cyvirex.daily.module_home.ui.widget.DailyRecyclerView;
import com.cyvirex.daily.module_news.ui.fragment.list.AbsAutoPlayVideoFragment;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;

import java.util.ArrayList;
import java.util.List;

import prefs.SharedPrefs;

/**
 * Acts as the view of the subscribe contract, the pull-to-refresh listener, the click listener of
 * the subscribe-success banner and the retry listener of the loading view.
 */
public class ColumnFragment extends AbsAutoPlayVideoFragment implements
        SubscribeContract.SubscriptionContractView, OnRefreshListener, View.OnClickListener,
        LoadViewHolder.OnRetryListener, SharedPrefs {

    /**
     * Assigned only in setPresenter; onViewCreated, onRetry, onClick and onRefresh all dereference
     * it.
     */
    private SubscribeContract.Presenter presenter;
    private DailyRecyclerView recyclerView;
    private FrameLayout progressContainer;
    private View progressBarTemp;
    /**
     * Only one of these two adapters is rebuilt per response. The toggle callbacks read
     * subscriptionAdapter, so they depend on the not-subscribed branch having built it.
     */
    private SubscriptionAdapter subscriptionAdapter;
    private MySubscriptionAdapter mySubscriptionAdapter;
    private String channelId;
    private LoadViewHolder loadViewHolder;
    /**
     * Non-null after the first onViewCreated; from then on onCreateView returns it and
     * onViewCreated skips setup.
     */
    private View rootView;
    private LinearLayoutManager layoutManager;
    /**
     * Looked up in the hosting activity, not in this fragment's layout, so it may be null; every
     * use checks for that.
     */
    private View subscribeSuccessView;
    /**
     * The adapter last attached and marked active, kept so the next load can deactivate it.
     */
    private HebeiAdapter hebeiAdapter;
    private String channelName;

    /**
     * The nav parameter becomes the channel id. channel_type and show_audio are stored, but
     * onCreate reads only channel_name and channel_id.
     */
    public static Fragment newInstance(NavData navData) {
        Fragment fragment = new ColumnFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", navData.getNav_parameter());
        bundle.putString("channel_name", navData.getName());
        bundle.putString("channel_type", navData.getNav_type());
        bundle.putBoolean("show_audio", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ColumnFragment() {
        // The presenter instance is not kept here; the field is filled only when setPresenter is
        // called.
        new SubscribePresenter(this, new SubscribeModel());
    }

    /**
     * 根据用户订阅与否，绑定两个 adapter
     */
    private void bindAdapter(SubscriptionResponse response) {
        // A null or empty list is replaced by a one-item list holding an EmptySail, so each
        // adapter always receives at least one item.
        if (response.has_subscribe) {
            if (response.article_list == null || response.article_list.size() == 0) {
                List tempData = new ArrayList<>();
                tempData.add(new EmptySail());
                mySubscriptionAdapter = new MySubscriptionAdapter(recyclerView
                        , tempData, 2);
            } else {
                mySubscriptionAdapter = new MySubscriptionAdapter(recyclerView
                        , response.article_list, 2);
            }
        } else {
            if (response.recommend_list == null || response.recommend_list.size() == 0) {
                List tempData = new ArrayList<>();
                tempData.add(new EmptySail());
                subscriptionAdapter = new SubscriptionAdapter(recyclerView
                        , false, tempData, 2);
            } else {
                subscriptionAdapter = new SubscriptionAdapter(recyclerView
                        , false, response.recommend_list, 2);
            }
            // Type 2 equals SubscribeTypeListener.TYPE_SUBSCRIPTION, so results of these toggles
            // land in the only case of onSubscriptionToggled.
            subscriptionAdapter.setOnItemActionListener(new SubscribeTypeListener(2));
        }
    }

    /**
     * Must follow bindAdapter for the same response, because it attaches the adapter field
     * bindAdapter just replaced.
     */
    private void setAdapterToRecycler(SubscriptionResponse response) {
        if (response.has_subscribe) {
            recyclerView.setAdapter(mySubscriptionAdapter);
        } else {
            recyclerView.setAdapter(subscriptionAdapter);
        }
    }

    /**
     * Returns null until onSubscriptionLoaded has attached a HebeiAdapter; every caller checks for
     * null.
     */
    public RefreshHeader getRefreshHeader() {
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof HebeiAdapter) {
                return ((HebeiAdapter) adapter).getRefreshHeader();
            }
        }
        return null;
    }

    /**
     * 回到列表顶部并自动刷新
     */
    public void scrollToTopAndRefresh() {
        // Scrolls first so the refresh header at the top is on screen; if no adapter is attached
        // yet, only the scroll happens.
        recyclerView.scrollToPosition(0);
        RefreshHeader header = getRefreshHeader();
        if (header != null) {
            header.autoRefresh();
        }
    }

    /**
     * 隐藏下拉刷新小圆圈
     */
    @Override
    public void hideRefreshing() {
        RefreshHeader header = getRefreshHeader();
        if (header != null) {
            header.setRefreshing(false);
        }
    }

    @Override
    public void enableRefresh() {
        RefreshHeader header = getRefreshHeader();
        if (header != null) {
            header.setCanRefresh(true);
        }
    }

    /**
     * Only stops the spinner; the error itself is not shown.
     */
    @Override
    public void onRefreshFailed(Throwable e) {
        RefreshHeader header = getRefreshHeader();
        if (header != null) {
            header.setRefreshing(false);
        }
    }

    /**
     * 隐藏加载的小菊花
     */
    @Override
    public void hideLoading() {
        // loadViewHolder is created only in showLoading, so this call pairs with an earlier
        // showLoading.
        progressContainer.setVisibility(View.GONE);
        loadViewHolder.finishLoad();
    }

    @Override
    public void onLoadFailed(Throwable e) {
        // The cast requires every error passed here to be a SailException; its code selects the
        // failure display.
        loadViewHolder.showFailed(((SailException) e).code);
    }

    @Override
    public void showLoading() {
        progressContainer.setVisibility(View.VISIBLE);
        // A fresh holder is built on every showLoading and registers this fragment, so its retry
        // action calls onRetry.
        loadViewHolder = new LoadViewHolder(progressBarTemp, progressContainer);
        loadViewHolder.setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS);
        loadViewHolder.setOnRetryListener(this);
        loadViewHolder.showLoading();
    }

    @Override
    public void setPresenter(SubscribeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onSubscriptionLoaded(SubscriptionResponse response) {
        bindAdapter(response);
        setAdapterToRecycler(response);

        // The cast requires both MySubscriptionAdapter and SubscriptionAdapter to be HebeiAdapter
        // types.
        HebeiAdapter adapter = (HebeiAdapter) recyclerView.getAdapter();
        // bindAdapter always creates a new adapter, so on any load after the first, the old active
        // adapter differs and is switched off. Example: the first load activates A; a refresh
        // builds B, deactivates A and activates B.
        if (hebeiAdapter == null) {
            adapter.setActive(true);
        } else if (hebeiAdapter != adapter) {
            hebeiAdapter.setActive(false);
            adapter.setActive(true);
        }

        // The header is bound to this fragment as OnRefreshListener, so pulling down calls
        // onRefresh; each load gets a new header because the adapter is new.
        adapter.setRefreshHeader(new RefreshHeader(recyclerView, this));
        adapter.setChannelId(channelId);
        adapter.setChannelName(channelName);
        hebeiAdapter = adapter;
    }

    /**
     * 订阅请求成功
     */
    @Override
    public void onSubscriptionToggled(int itemType, int position) {
        switch (itemType) {
            case SubscribeTypeListener.TYPE_SUBSCRIPTION:
                // position indexes subscriptionAdapter's data. The flag is flipped locally and the
                // whole list redrawn, then the banner in the activity is shown.
                ColumnBean subColumnBean = (ColumnBean) subscriptionAdapter.getData(position);
                subColumnBean.subscribed = !subColumnBean.subscribed;
                subscriptionAdapter.notifyDataSetChanged();
                if (null != subscribeSuccessView) {
                    subscribeSuccessView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 订阅请求失败
     */
    @Override
    public void onSubscribeFailed(int itemType, SubscribeException e) {
        ZBToast.showShort(getContext(), e.getMessage());
        // Flips the subscribed flag of the row named by the exception's position and redraws only
        // that row.
        ColumnBean subColumnBean = (ColumnBean) subscriptionAdapter.getData(e.position);
        subColumnBean.subscribed = !subColumnBean.subscribed;
        subscriptionAdapter.notifyItemChanged(e.position);
    }

    /**
     * 实现点击刷新
     */
    @Override
    public void onRetry() {
        // Clears the failure display before the new request starts.
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
        }
        presenter.refreshSubscriptions(channelId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so the cached root is detached from its old container
        // before being returned for reuse.
        if (null != rootView) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(R.layout.fragment_subscription, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            channelName = arguments.getString("channel_name");
            channelId = arguments.getString("channel_id");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup and the first request run only once. Later view creations only re-register the
        // banner click listener that onDestroyView removed.
        if (rootView == null) {
            rootView = view;
            recyclerView = findViewById(R.id.sail_list_recycler_view);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);

            progressContainer = findViewById(R.id.progress_bar_container);
            progressBarTemp = findViewById(R.id.sail_list_progressbar_temp);
            // getActivity is non-null here because the fragment is attached while its view is
            // created.
            subscribeSuccessView = getActivity().findViewById(R.id.launcher_notify_subscribe_suc);
            if (null != subscribeSuccessView) {
                subscribeSuccessView.setOnClickListener(this);
            }
            // The first load and retries call refreshSubscriptions, while pull-down calls
            // loadSubscriptions with 0.
            presenter.refreshSubscriptions(channelId);
        } else if (null != subscribeSuccessView) {
            subscribeSuccessView.setOnClickListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removed here so the banner does not call into a fragment without a view; onViewCreated
        // sets it again.
        if (subscribeSuccessView != null) {
            subscribeSuccessView.setOnClickListener(null);
        }
    }

    /**
     * 设置下拉刷新是否可用
     * @param canRefresh
     */
    public void setCanRefresh(boolean canRefresh) {
        RefreshHeader refreshHeader = getRefreshHeader();
        if (refreshHeader != null) {
            refreshHeader.setCanRefresh(canRefresh);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (null == subscribeSuccessView) {
            return;
        }
        // Only VISIBLE and INVISIBLE are swapped. A banner already set to GONE by onClick or
        // onRefresh stays hidden when the tab becomes visible again.
        if (isVisibleToUser) {
            if (subscribeSuccessView.getVisibility() == View.INVISIBLE) {
                subscribeSuccessView.setVisibility(View.VISIBLE);
            }
        } else {
            if (subscribeSuccessView.getVisibility() == View.VISIBLE) {
                subscribeSuccessView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the banner reloads the list, hides the banner for good (GONE) and reports a
        // tab-click analytics event.
        presenter.refreshSubscriptions(channelId);
        if (null != subscribeSuccessView) {
            subscribeSuccessView.setVisibility(View.GONE);
        }
        new Analytics.AnalyticsBuilder(getContext(), "200024", "AppTabClick", false).setEventName("点击订阅成功去阅读")
                .setPageType("首页")
                .setClickTabName("查看订阅内容").build().report();
    }

    /**
     * 竖版视频跳转全屏页，否则在列表内播放
     */
    @Override
    public void onVideoItemClick(View v, int position, PlayVideoHolder holder, boolean isMyself) {
        ArticleBean picAtricle = holder.mData;
        // Vertical videos open a full-screen activity, which requires the view's context to be an
        // Activity; others play inline. The analytics report runs in both cases.
        if (picAtricle.shouldJumpToVerticalPage()) {
            SingleVerticalFullScreenNetActivity.startActivity((Activity) v.getContext(), picAtricle);
        } else {
            holder.playVideo(false);
        }
        AnalyticsUtils.analy200007(v.getContext(), true, picAtricle);
    }

    @Override
    public void onRefresh() {
        // Tears down the current player, if one was built, before the list reloads.
        if (DailyPlayerManager.get().getBuilder() != null) {
            DailyPlayerManager.get().onDestroy();
        }

        if (null != subscribeSuccessView && subscribeSuccessView.getVisibility() == View.VISIBLE) {
            subscribeSuccessView.setVisibility(View.GONE);
        }
        // Requests the first page, index 0.
        presenter.loadSubscriptions(channelId, 0);
    }

    /**
     * Forwards item actions from the adapter to the presenter, tagged with the fixed type given at
     * construction.
     */
    private class SubscribeTypeListener implements ColumnAdapter.OnItemActionListener {

        /**
         * Must match the 2 passed in bindAdapter for toggles to reach onSubscriptionToggled.
         */
        private final static int TYPE_SUBSCRIPTION = 2;

        private int subscribeType;

        public SubscribeTypeListener(int subscribeType) {
            this.subscribeType = subscribeType;
        }

        @Override
        public void onItemAction(int action, int position, boolean status) {
            presenter.subscribe(subscribeType, action, position, status);
        }
    }
}
