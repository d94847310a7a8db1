/*
 * Runs a keyword search inside a fragment and shows the results as a list or as an empty-result
 * text. On first view creation it binds views, installs an empty list and starts a search. Each
 * search cancels calls tagged with this fragment, fires two article searches (type 8 with 16
 * items, and type 11) and zips their responses into one. The merged response drives the load
 * holder's failure state, the empty text, or a freshly built adapter scrolled to the top. The root
 * view is cached, so a recreated view reuses the already bound layout.
 */
package com.cyvirex.daily.module_news.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.search.ColumnBean;
import com.core.lib_common.bean.search.SearchParam;
import com.core.lib_common.bean.search.SearchResponse;
import com.core.lib_common.bean.search.SearchSailResponse;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.task.search.SearchArticleTask;
import com.core.lib_common.ui.fragment.DailyFragment;
import com.core.lib_common.utils.nav.Nav;
import com.core.network.compatible.APICallBack;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.R2;
import com.cyvirex.daily.module_news.ui.adapter.search.SearchSailAdapter;
import com.cyvirex.daily.module_news.ui.widget.divider.SearchSailListDivider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.List;

import com.selrovel.core.recycleView.listener.ItemClickListener;

public class SearchSailFragment extends DailyFragment implements ItemClickListener{

    /**
     * Null until onViewCreated; setupList replaces it with a new adapter on every call.
     */
    private SearchSailAdapter adapter;

    @BindView(R2.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R2.id.empty_result)
    TextView mEmptyResultView;
    /**
     * Set once in onViewCreated; non-null means views are already bound, and onCreateView then
     * returns it instead of inflating again.
     */
    View rootView;
    /**
     * Created lazily on the first search around mRecycler; its retry listener is attached only
     * then, so a retry repeats the keyword of that first search.
     */
    private LoadViewHolder loadViewHolder;

    /**
     * Used as the searchType of the first request.
     */
    public static final int SEARCH_TYPE_HEBEI = 8;

    /**
     * Used as the searchType of the second request and passed to every adapter built in setupList.
     */
    public static final int SEARCH_TYPE_SUBSCRIBE = 11;

    public static final String SEARCH_TYPE_KEY   = "search_type";//搜索类型
    public static final String CHANNEL_NAME_KEY  = "channel_name";//频道名称
    public static final String KEYWORD_KEY       = "keyword";//搜索关键词

    /**
     * Stores the channel name, the keyword and the channel's sort key in the arguments; setupList
     * and onViewCreated read these arguments, so the fragment expects to be built here.
     */
    public static Fragment newInstance(NavData channel, String keyword) {
        Fragment searchSailFragment = new SearchSailFragment();
        Bundle arguments = new Bundle();
        arguments.putString(CHANNEL_NAME_KEY, channel.getName());
        arguments.putString(KEYWORD_KEY, keyword);
        arguments.putInt(SEARCH_TYPE_KEY, channel.getSortKey());
        searchSailFragment.setArguments(arguments);
        return searchSailFragment;
    }

    /**
     * Called once with an empty response and again for each non-empty result, each time with a new
     * adapter. The divider is added only when none exists, so repeated calls do not stack
     * dividers.
     */
    private void setupList(SearchResponse data) {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(new SearchSailListDivider(0.5, R.color._f0f0f0, 15.0F, true, true));
        }
        adapter = new SearchSailAdapter(data, mRecycler, getArguments().getString(CHANNEL_NAME_KEY), SEARCH_TYPE_SUBSCRIBE);
        adapter.setKeyword(getArguments().getString(KEYWORD_KEY));
        adapter.setOnItemClickListener(this);
        mRecycler.setAdapter(adapter);
    }

    /**
     * 显示空布局
     */
    private void showEmpty() {
        mRecycler.setVisibility(View.GONE);
        mEmptyResultView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示列表，清空已有的
     */
    private void showResult(SearchResponse data) {
        mRecycler.setVisibility(View.VISIBLE);
        mEmptyResultView.setVisibility(View.GONE);
        setupList(data);
        // Scrolls to the top because the list was just rebuilt with new data.
        mRecycler.scrollToPosition(0);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the cached root is detached from its old parent
        // before being returned.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(R.layout.module_search_sail, container, false);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Ignores rapid repeated taps so one item does not navigate twice.
        if (com.selrovel.core.utils.click.ClickTracker.isDoubleClick())return;
        Object obj = adapter.getData(position);

        // Only article items open their URL; any other item type does nothing here.
        if (obj instanceof ArticleBean) {
            ArticleBean bean = (ArticleBean) obj;
            Nav.with(v.getContext()).to(bean.getUrl());

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard keeps binding, the initial list and the first search to the first view
        // creation; later recreations reuse rootView as it was.
        if (rootView == null) {
            rootView = view;
            ButterKnife.bind(this, view);
            String keyword = getArguments().getString(KEYWORD_KEY);
            // Gives the recycler an adapter before any results arrive.
            setupList(new SearchResponse());
            search(keyword);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void search(final String keyword) {
        // Cancels calls tagged with this fragment; both requests below use the same tag, so a new
        // search can cancel the previous pair.
        APICallManager.get().cancel(this);

        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        if (loadViewHolder == null) {
            loadViewHolder = replaceLoad(mRecycler);
            loadViewHolder.setOnRetryListener(new LoadViewHolder.OnRetryListener() {
                @Override
                public void onRetry() {
                    search(keyword);
                }
            });
        }
        // Zip waits for one item from each source; SearchCallback emits exactly one item on both
        // success and error, so each pair is always merged.
        Observable.zip(new ObservableSource<SearchSailResponse>() {
            @Override
            public void subscribe(final Observer<? super SearchSailResponse> emitter) {
                SearchParam param = new SearchParam();
                param.keyWord = keyword;
                param.sortBy = 1;
                param.searchType = SEARCH_TYPE_HEBEI;
                param.dataSize = 16;

                new SearchArticleTask<>(new SearchCallback(emitter)).setTag(SearchSailFragment.this).exe(param);
            }
        }, new ObservableSource<SearchSailResponse>() {
            @Override
            public void subscribe(final Observer<? super SearchSailResponse> emitter) {
                SearchParam param = new SearchParam();
                param.keyWord = keyword;
                param.sortBy = 1;
                param.searchType = SEARCH_TYPE_SUBSCRIBE;

                new SearchArticleTask<>(new SearchCallback(emitter)).setTag(SearchSailFragment.this).exe(param);
            }
        }, new BiFunction<SearchSailResponse, SearchSailResponse, SearchSailResponse>() {
            @Override
            public SearchSailResponse apply(SearchSailResponse columnResponse, SearchSailResponse subscribeSail) throws Exception {
                // The merged result is an error only when both searches failed; for example, if
                // the type 8 search fails and the type 11 search succeeds, the type 11 articles
                // are still shown.
                columnResponse.setError(columnResponse.isError() && subscribeSail.isError());

                // The article list and time stamp come from the type 11 search, while the columns
                // and other fields stay from the type 8 response.
                columnResponse.article_list = subscribeSail.article_list;
                columnResponse.time_stamp = subscribeSail.time_stamp;
                return columnResponse;
            }
        }).subscribe(new Consumer<SearchSailResponse>() {
            @Override
            public void accept(SearchSailResponse response) throws Exception {
                if (response.isError()) {
                    // Shows the failure view with this code; its retry runs search again.
                    loadViewHolder.showFailed(400502);
                } else {
                    loadViewHolder.finishLoad();
                    //先检查完全为空的状态
                    List<ArticleBean> articleBeans = response.article_list;
                    List<ColumnBean> columnBeans = response.columns;

                    // Empty only when both the article list and the columns are null or empty.
                    if ((articleBeans == null || articleBeans.isEmpty()) &&
                            (columnBeans == null || columnBeans.isEmpty())) {
                        showEmpty();
                    } else {
                        showResult(response);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Handles exceptions raised in the zip pipeline, such as in the merge function,
                // with the same failure view.
                loadViewHolder.showFailed(400502);
            }
        });


    }

    /**
     * Bridges an API callback to an Rx observer. A null success becomes an empty response and an
     * API error becomes a response flagged as an error, so the stream never gets onError from here
     * and zip still receives its item.
     */
    private static class SearchCallback extends APICallBack<SearchSailResponse> {

        private final Observer emitter;

        public SearchCallback(Observer emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onSuccess(SearchSailResponse response) {
            if (response == null) {
                response = new SearchSailResponse();
            }
            emitter.onNext(response);
            emitter.onComplete();
        }

        @Override
        public void onError(String errorMsg, int errorCode) {
            SearchSailResponse response = new SearchSailResponse();
            response.setError(true);
            emitter.onNext(response);
            emitter.onComplete();
        }
    }
}
