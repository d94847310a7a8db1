package com.cyvirex.daily.module_home.ui.fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.db.bean.CityBean;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.load.OnRefreshListener;
import com.core.lib_common.load.RefreshHeader;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.task.articlelist.ChannelListTask;
import com.core.network.callback.ApiCallback;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.adapter.NewsAdapter;
import com.cyvirex.daily.module_home.ui.adapter.VideoAdapter;
import com.cyvirex.daily.module_news.utils.NewsJumpUtils;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadListener;
import com.selrovel.core.recycleView.LoadMoreState;
import com.selrovel.core.recycleView.listener.ItemClickListener;
import com.selrovel.core.utils.click.ClickUtils;

/**
 * The article list of one channel (arguments channel_id, channel_name, channel_type): the first
 * page of {@link #createTask} with pull-to-refresh, the next pages through the adapter's footer, a
 * tap opens the article. Subclasses give other lists their own task and adapter.
 */
public class NewsFragment extends Fragment implements LoadListener<DataArticleList>, OnRefreshListener,
        LoadViewHolder.OnRetryListener, ItemClickListener {

    protected String channelId;
    protected String channelName;
    protected String channelType;

    public NewsAdapter adapter;
    /** The first page shown (its focus pictures style the home's tabs). */
    public DataArticleList dataList;
    public RefreshHeader refreshHeader;

    private RecyclerView recyclerView;
    private LoadViewHolder loadViewHolder;

    public static Fragment newInstance(NavData item) {
        return withChannel(new NewsFragment(), item);
    }

    /** The list of a channel (arguments channel_id, channel_name, channel_type from its nav item). */
    protected static Fragment withChannel(Fragment fragment, NavData item) {
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", item.getNav_parameter());
        bundle.putString("channel_name", item.getName());
        bundle.putString("channel_type", item.getNav_type());
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The news of a city or district (its nav_parameter is the channel). */
    public static Fragment fragment(CityBean cityBean) {
        Fragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", cityBean.getNav_parameter());
        bundle.putString("channel_name", cityBean.getName());
        bundle.putString("channel_type", cityBean.getNav_type());
        fragment.setArguments(bundle);
        return fragment;
    }

    public DataArticleList getArticleList() {
        return dataList;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public boolean isFragmentVisible() {
        return isResumed() && !isHidden();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            channelId = args.getString("channel_id");
            channelName = args.getString("channel_name");
            channelType = args.getString("channel_type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_news_fragment_news_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.news_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshHeader = new RefreshHeader(recyclerView, this);
        adapter = createAdapter();
        adapter.setFragment(this);
        adapter.setHeaderRefresh(refreshHeader.getItemView());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        loadViewHolder = new LoadViewHolder(recyclerView, (ViewGroup) view);
        loadViewHolder.setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS);
        loadViewHolder.setOnRetryListener(this);
        loadViewHolder.showLoading();
        requestData();
    }

    /** The task of the list's pages (the first one here, the next ones as its adapter asks). */
    @NonNull
    protected APIBaseTask<DataArticleList> createTask(ApiCallback<DataArticleList> callback) {
        return new ChannelListTask(callback);
    }

    @NonNull
    protected NewsAdapter createAdapter() {
        return new NewsAdapter(null, recyclerView, channelId, false, this);
    }

    protected void requestData() {
        createTask(new ApiCallback<DataArticleList>() {
            @Override
            public void onSuccess(DataArticleList data) {
                refreshHeader.setRefreshing(false);
                if (loadViewHolder != null) loadViewHolder.finishLoad();
                dataList = data;
                adapter.bindData(data);
            }

            @Override
            public void onError(String errMsg, int errCode) {
                refreshHeader.setRefreshing(false);
                if (loadViewHolder != null && adapter.getDataSize() == 0) loadViewHolder.showFailed(errCode);
            }
        }).setTag(this).exe(channelId);
    }

    /** Back to the top and the first page again. */
    public void refresh() {
        if (recyclerView == null) return;
        recyclerView.scrollToPosition(0);
        refreshHeader.setRefreshing(true);
        requestData();
    }

    public void refreshData() {
        if (recyclerView != null) requestData();
    }

    /** Whether a pull on the list refreshes it (a page of a row of sub-channel tabs turns it off). */
    public void setCanRefresh(boolean canRefresh) {
        if (refreshHeader != null) refreshHeader.setCanRefresh(canRefresh);
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onRetry() {
        loadViewHolder.showLoading();
        requestData();
    }

    /** The adapter loads the next page itself. */
    @Override
    public void onLoadMore(LoadCallback<DataArticleList> callback) {
    }

    /**
     * The next page by {@link #createTask}, after the list's last article, tagged with the adapter,
     * which cancels it: for an adapter that leaves its paging to its page ({@link VideoAdapter}).
     */
    public void loadNextPage(LoadCallback<DataArticleList> callback) {
        createTask(new ApiCallback<DataArticleList>() {
            @Override
            public void onSuccess(DataArticleList data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String errMsg, int errCode) {
                callback.onError(errMsg, errCode);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        }).setTag(adapter).exe(channelId, adapter.getLastOneTag(), adapter.getArticleItemSize());
    }

    @Override
    public void onLoadMoreSuccess(DataArticleList data, LoadMoreState state) {
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (ClickUtils.isFastClick()) return;
        Object item = adapter.getData(position);
        if (item instanceof ArticleBean) {
            NewsJumpUtils.jumpToDetail(this, (ArticleBean) item);
        }
    }
}
